/*
 * Koin definition lambda that constructs a MarketPlaceVm directly, ignoring both the scope and
 * passed parameters.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.merchant.marketPlace.MarketPlaceVm

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val marketPlaceVmFactory: (Scope, ParametersHolder) -> MarketPlaceVm =
    { _: Scope, _: ParametersHolder -> MarketPlaceVm() }
