/*
 * Koin definition lambda producing a ChooseCargoCompanyVM from its no-argument constructor; the
 * scope and parameters holder go unused.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.merchant.chooseCargoCompany.ChooseCargoCompanyVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val chooseCargoCompanyVMFactory: (Scope, ParametersHolder) -> ChooseCargoCompanyVM =
    { _: Scope, _: ParametersHolder -> ChooseCargoCompanyVM() }
