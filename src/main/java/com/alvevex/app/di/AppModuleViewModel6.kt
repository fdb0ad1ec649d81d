package com.alvevex.app.di

import androidx.lifecycle.ViewModel

import com.alvevex.app.mainScreen.subScreens.merchant.home.HomeVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AppModuleViewModel6: (Scope, ParametersHolder) -> ViewModel =
    { _: Scope, _: ParametersHolder -> HomeVM() }
