package com.alvevex.app.di

import androidx.lifecycle.ViewModel

import com.alvevex.app.mainScreen.subScreens.cargo.home.CargoHomeVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes nothing from the scope; CargoHomeVM has a no-argument constructor here.
 */
val AppModuleViewModel12: (Scope, ParametersHolder) -> ViewModel =
    { _: Scope, _: ParametersHolder -> CargoHomeVM() }
