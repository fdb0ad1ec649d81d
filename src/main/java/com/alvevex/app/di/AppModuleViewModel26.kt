package com.alvevex.app.di

import androidx.lifecycle.ViewModel

import com.alvevex.app.mainScreen.subScreens.merchant.overview.OverviewVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * OverviewVM is constructed with no arguments; scope and parameters are ignored.
 */
val AppModuleViewModel26: (Scope, ParametersHolder) -> ViewModel =
    { _: Scope, _: ParametersHolder -> OverviewVM() }
