package com.alvevex.app.di

import androidx.lifecycle.ViewModel

import com.alvevex.app.mainScreen.subScreens.cargo.scanItems.ScanItemsVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ScanItemsVM gets no injected dependencies; both lambda arguments are unused.
 */
val AppModuleViewModel17: (Scope, ParametersHolder) -> ViewModel =
    { _: Scope, _: ParametersHolder -> ScanItemsVM() }
