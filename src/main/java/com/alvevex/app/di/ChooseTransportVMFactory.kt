/*
 * Koin definition lambda that builds a ChooseTransportVM without resolving anything from the scope
 * or reading parameters.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.cargo.chooseTransport.ChooseTransportVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val chooseTransportVMFactory: (Scope, ParametersHolder) -> ChooseTransportVM =
    { _: Scope, _: ParametersHolder -> ChooseTransportVM() }
