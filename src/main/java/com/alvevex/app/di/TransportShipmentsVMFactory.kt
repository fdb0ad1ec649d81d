/*
 * Koin definition lambda that builds a TransportShipmentsVM on every call, with nothing taken from
 * the scope or injected parameters.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.transport.shipments.TransportShipmentsVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val transportShipmentsVMFactory: (Scope, ParametersHolder) -> TransportShipmentsVM =
    { _: Scope, _: ParametersHolder -> TransportShipmentsVM() }
