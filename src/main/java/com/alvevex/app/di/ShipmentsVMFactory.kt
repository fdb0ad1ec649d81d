/*
 * Koin definition lambda that constructs a ShipmentsVM on each call without consulting the scope
 * or parameters.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.merchant.shipments.ShipmentsVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val shipmentsVMFactory: (Scope, ParametersHolder) -> ShipmentsVM =
    { _: Scope, _: ParametersHolder -> ShipmentsVM() }
