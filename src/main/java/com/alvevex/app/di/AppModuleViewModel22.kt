package com.alvevex.app.di

import androidx.lifecycle.ViewModel

import com.alvevex.app.mainScreen.subScreens.transport.marketplace.TransportMarketplaceVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * TransportMarketplaceVM is built bare; the scope is never consulted for dependencies.
 */
val AppModuleViewModel22: (Scope, ParametersHolder) -> ViewModel =
    { _: Scope, _: ParametersHolder -> TransportMarketplaceVM() }
