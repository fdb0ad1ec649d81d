package com.alvevex.app.di

import androidx.lifecycle.ViewModel

import com.alvevex.app.mainScreen.subScreens.merchant.shipments.ShipmentsVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ShipmentsVM is built directly, with no injected dependencies or parameters.
 */
val AppModuleViewModel28: (Scope, ParametersHolder) -> ViewModel =
    { _: Scope, _: ParametersHolder -> ShipmentsVM() }
