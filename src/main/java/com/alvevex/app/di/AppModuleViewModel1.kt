package com.alvevex.app.di

import androidx.lifecycle.ViewModel

import com.alvevex.app.mainScreen.UserModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores both scope and parameters, so UserModel needs no injected dependencies.
 */
val AppModuleViewModel1: (Scope, ParametersHolder) -> ViewModel =
    { _: Scope, _: ParametersHolder -> UserModel() }
