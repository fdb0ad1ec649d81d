package com.alvevex.app.di

import androidx.lifecycle.ViewModel

import com.alvevex.app.mainScreen.subScreens.cargo.shipmentDetails.CargoShipmentDetailsVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are ignored, so any shipment identifier must reach CargoShipmentDetailsVM elsewhere.
 */
val AppModuleViewModel15: (Scope, ParametersHolder) -> ViewModel =
    { _: Scope, _: ParametersHolder -> CargoShipmentDetailsVM() }
