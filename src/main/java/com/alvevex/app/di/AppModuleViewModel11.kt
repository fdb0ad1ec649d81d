package com.alvevex.app.di

import androidx.lifecycle.ViewModel

import com.alvevex.app.mainScreen.subScreens.merchant.shipmentDetails.ShipmentDetailsVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored, so ShipmentDetailsVM cannot receive a shipment through them.
 */
val AppModuleViewModel11: (Scope, ParametersHolder) -> ViewModel =
    { _: Scope, _: ParametersHolder -> ShipmentDetailsVM() }
