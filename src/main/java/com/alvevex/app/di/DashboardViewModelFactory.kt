package com.alvevex.app.di

import com.alvevex.app.mainScreen.DashboardViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Resolves SharedPreferenceManager, ApiService, NotificationRepository and CommonLoading, in that order
val dashboardViewModelFactory: (Scope, ParametersHolder) -> DashboardViewModel = { scope: Scope, _: ParametersHolder ->
    DashboardViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
