package com.alvevex.app.di

import androidx.lifecycle.ViewModel

import com.alvevex.app.authFLow.login.otpFlow.OtpVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Resolves SharedPreferenceManager, ApiService and CommonLoading, in that order
val AppModuleViewModel5: (Scope, ParametersHolder) -> ViewModel = { scope: Scope, _: ParametersHolder ->
    OtpVM(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
