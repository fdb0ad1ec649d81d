/*
 * Koin definition lambda that constructs a CargoShipmentsVM with no arguments, so parameters
 * passed at injection have no effect.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.cargo.shipments.CargoShipmentsVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val cargoShipmentsVMFactory: (Scope, ParametersHolder) -> CargoShipmentsVM =
    { _: Scope, _: ParametersHolder -> CargoShipmentsVM() }
