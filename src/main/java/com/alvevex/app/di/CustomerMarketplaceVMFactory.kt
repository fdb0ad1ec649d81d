/*
 * Koin definition lambda giving a fresh CustomerMarketplaceVM on each invocation; it resolves no
 * dependencies and ignores passed parameters.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.customer.marketplace.CustomerMarketplaceVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val customerMarketplaceVMFactory: (Scope, ParametersHolder) -> CustomerMarketplaceVM =
    { _: Scope, _: ParametersHolder -> CustomerMarketplaceVM() }
