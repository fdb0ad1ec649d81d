package com.alvevex.app.di

import androidx.lifecycle.ViewModel

import com.alvevex.app.mainScreen.subScreens.cargo.viewAllRecentRequests.ViewAllRecentRequestsVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both arguments are discarded; ViewAllRecentRequestsVM gets no injected collaborators or
 * parameters.
 */
val AppModuleViewModel13: (Scope, ParametersHolder) -> ViewModel =
    { _: Scope, _: ParametersHolder -> ViewAllRecentRequestsVM() }
