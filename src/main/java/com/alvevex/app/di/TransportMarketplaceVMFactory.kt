/*
 * Koin definition lambda returning a fresh TransportMarketplaceVM on each invocation; it neither
 * resolves dependencies nor reads passed parameters.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.transport.marketplace.TransportMarketplaceVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val transportMarketplaceVMFactory: (Scope, ParametersHolder) -> TransportMarketplaceVM =
    { _: Scope, _: ParametersHolder -> TransportMarketplaceVM() }
