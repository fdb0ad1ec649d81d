/*
 * Koin definition lambda that builds a ScanItemsVM from its no-argument constructor, ignoring
 * scope and parameters.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.cargo.scanItems.ScanItemsVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val scanItemsVMFactory: (Scope, ParametersHolder) -> ScanItemsVM =
    { _: Scope, _: ParametersHolder -> ScanItemsVM() }
