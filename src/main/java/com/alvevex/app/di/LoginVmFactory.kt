package com.alvevex.app.di

import com.alvevex.app.authFlow.screen.login.LoginVm

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Resolves SharedPreferenceManager, ApiService and CommonLoading, in that order
val loginVmFactory: (Scope, ParametersHolder) -> LoginVm = { scope: Scope, _: ParametersHolder ->
    LoginVm(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
