package com.alvevex.app.di

import com.alvevex.app.authFlow.screen.login.RegisterVm

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Resolves SharedPreferenceManager, ApiService and CommonLoading, in that order
val registerVmFactory: (Scope, ParametersHolder) -> RegisterVm = { scope: Scope, _: ParametersHolder ->
    RegisterVm(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
