package com.alvevex.app.di

import androidx.lifecycle.ViewModel

import com.alvevex.app.mainScreen.DashboardViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Resolves SharedPreferenceManager, ApiService, NotificationRepository and CommonLoading, in that order
val AppModuleViewModel3: (Scope, ParametersHolder) -> ViewModel = { scope: Scope, _: ParametersHolder ->
    DashboardViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
