/*
 * Koin definition lambda that builds a CargoHomeVM with no dependencies, ignoring both scope and
 * parameters.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.cargo.home.CargoHomeVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val cargoHomeVMFactory: (Scope, ParametersHolder) -> CargoHomeVM =
    { _: Scope, _: ParametersHolder -> CargoHomeVM() }
