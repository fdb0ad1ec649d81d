/*
 * Koin definition lambda that constructs a CargoMarketplaceVM on every invocation, ignoring the
 * scope and any passed parameters.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.cargo.marketplace.CargoMarketplaceVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val cargoMarketplaceVMFactory: (Scope, ParametersHolder) -> CargoMarketplaceVM =
    { _: Scope, _: ParametersHolder -> CargoMarketplaceVM() }
