/*
 * Koin definition lambda building a TransportHomeVM with no arguments, so injection parameters
 * have no effect.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.transport.home.TransportHomeVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val transportHomeVMFactory: (Scope, ParametersHolder) -> TransportHomeVM =
    { _: Scope, _: ParametersHolder -> TransportHomeVM() }
