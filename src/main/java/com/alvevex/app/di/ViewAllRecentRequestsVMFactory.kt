/*
 * Koin definition lambda that constructs a ViewAllRecentRequestsVM directly; each call returns a
 * new instance, ignoring the scope and any injected parameters.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.cargo.viewAllRecentRequests.ViewAllRecentRequestsVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val viewAllRecentRequestsVMFactory: (Scope, ParametersHolder) -> ViewAllRecentRequestsVM =
    { _: Scope, _: ParametersHolder -> ViewAllRecentRequestsVM() }
