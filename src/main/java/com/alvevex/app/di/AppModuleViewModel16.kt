package com.alvevex.app.di

import androidx.lifecycle.ViewModel

import com.alvevex.app.mainScreen.subScreens.cargo.chooseTransport.ChooseTransportVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Neither scope nor parameters are read when building ChooseTransportVM here.
 */
val AppModuleViewModel16: (Scope, ParametersHolder) -> ViewModel =
    { _: Scope, _: ParametersHolder -> ChooseTransportVM() }
