package com.alvevex.app.di

import androidx.lifecycle.ViewModel

import com.alvevex.app.authFlow.screen.login.RegisterVm

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Resolves SharedPreferenceManager, ApiService and CommonLoading, in that order
val AppModuleViewModel4: (Scope, ParametersHolder) -> ViewModel = { scope: Scope, _: ParametersHolder ->
    RegisterVm(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
