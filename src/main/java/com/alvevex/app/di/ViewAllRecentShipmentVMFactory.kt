/*
 * Koin definition lambda that ignores its scope and parameters and builds a new
 * ViewAllRecentShipmentVM on each call.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.merchant.viewAllRecentShipment.ViewAllRecentShipmentVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val viewAllRecentShipmentVMFactory: (Scope, ParametersHolder) -> ViewAllRecentShipmentVM =
    { _: Scope, _: ParametersHolder -> ViewAllRecentShipmentVM() }
