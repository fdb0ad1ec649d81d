/*
 * Builds HomeVM without dependencies; getAppModule registers it globally and also inside
 * DashboardScope.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.merchant.home.HomeVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val homeVMFactory: (Scope, ParametersHolder) -> HomeVM =
    { _: Scope, _: ParametersHolder -> HomeVM() }
