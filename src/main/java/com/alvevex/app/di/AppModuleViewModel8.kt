package com.alvevex.app.di

import androidx.lifecycle.ViewModel

import com.alvevex.app.mainScreen.subScreens.merchant.viewAllRecentShipment.ViewAllRecentShipmentVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AppModuleViewModel8: (Scope, ParametersHolder) -> ViewModel =
    { _: Scope, _: ParametersHolder -> ViewAllRecentShipmentVM() }
