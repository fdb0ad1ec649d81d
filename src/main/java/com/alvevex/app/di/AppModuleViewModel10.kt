package com.alvevex.app.di

import androidx.lifecycle.ViewModel

import com.alvevex.app.mainScreen.subScreens.customer.marketplace.CustomerMarketplaceVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Scope and parameters go unused; CustomerMarketplaceVM is built with no dependencies.
 */
val AppModuleViewModel10: (Scope, ParametersHolder) -> ViewModel =
    { _: Scope, _: ParametersHolder -> CustomerMarketplaceVM() }
