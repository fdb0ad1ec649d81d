/*
 * Koin definition lambda returning a new CargoShipmentDetailsVM per call; neither the scope nor
 * injected parameters feed its constructor.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.cargo.shipmentDetails.CargoShipmentDetailsVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val cargoShipmentDetailsVMFactory: (Scope, ParametersHolder) -> CargoShipmentDetailsVM =
    { _: Scope, _: ParametersHolder -> CargoShipmentDetailsVM() }
