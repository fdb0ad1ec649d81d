package com.alvevex.app.di

import com.alvevex.app.authFLow.login.otpFlow.OtpVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Resolves SharedPreferenceManager, ApiService and CommonLoading, in that order
val otpVMFactory: (Scope, ParametersHolder) -> OtpVM = { scope: Scope, _: ParametersHolder ->
    OtpVM(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
