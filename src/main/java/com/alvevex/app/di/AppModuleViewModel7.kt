package com.alvevex.app.di

import androidx.lifecycle.ViewModel

import com.alvevex.app.mainScreen.subScreens.customer.home.CustomerHomeVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AppModuleViewModel7: (Scope, ParametersHolder) -> ViewModel =
    { _: Scope, _: ParametersHolder -> CustomerHomeVM() }
