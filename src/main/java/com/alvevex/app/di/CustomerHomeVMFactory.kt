/*
 * Builds CustomerHomeVM for Koin's viewModel registration, ignoring both the scope and the
 * injection parameters.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.customer.home.CustomerHomeVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val customerHomeVMFactory: (Scope, ParametersHolder) -> CustomerHomeVM =
    { _: Scope, _: ParametersHolder -> CustomerHomeVM() }
