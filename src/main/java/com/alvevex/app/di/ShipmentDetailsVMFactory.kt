/*
 * Koin definition lambda producing a ShipmentDetailsVM with no dependencies; the scope and
 * parameters holder are both ignored.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.merchant.shipmentDetails.ShipmentDetailsVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val shipmentDetailsVMFactory: (Scope, ParametersHolder) -> ShipmentDetailsVM =
    { _: Scope, _: ParametersHolder -> ShipmentDetailsVM() }
