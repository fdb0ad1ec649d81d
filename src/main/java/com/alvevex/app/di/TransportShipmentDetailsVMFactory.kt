/*
 * Koin definition lambda constructing a TransportShipmentDetailsVM from its no-argument
 * constructor; the supplied scope and parameters holder are left unused.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.transport.shipmentDetails.TransportShipmentDetailsVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val transportShipmentDetailsVMFactory: (Scope, ParametersHolder) -> TransportShipmentDetailsVM =
    { _: Scope, _: ParametersHolder -> TransportShipmentDetailsVM() }
