package com.alvevex.app.di

import androidx.lifecycle.ViewModel

import com.alvevex.app.mainScreen.subScreens.merchant.marketPlace.MarketPlaceVm

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * MarketPlaceVm gets nothing from the scope; both lambda arguments are discarded.
 */
val AppModuleViewModel27: (Scope, ParametersHolder) -> ViewModel =
    { _: Scope, _: ParametersHolder -> MarketPlaceVm() }
