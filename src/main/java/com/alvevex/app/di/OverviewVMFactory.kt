/*
 * Koin definition lambda returning a new OverviewVM per invocation, with nothing resolved from
 * scope or parameters.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.merchant.overview.OverviewVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val overviewVMFactory: (Scope, ParametersHolder) -> OverviewVM =
    { _: Scope, _: ParametersHolder -> OverviewVM() }
