package com.alvevex.app.di

import androidx.lifecycle.ViewModel

import com.alvevex.app.mainScreen.subScreens.transport.shipments.TransportShipmentsVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Nothing is injected into TransportShipmentsVM; both factory arguments are ignored.
 */
val AppModuleViewModel20: (Scope, ParametersHolder) -> ViewModel =
    { _: Scope, _: ParametersHolder -> TransportShipmentsVM() }
