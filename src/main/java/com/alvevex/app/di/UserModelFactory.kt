/*
 * Koin definition lambda creating a UserModel with no arguments, ignoring scope and parameters.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.UserModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val userModelFactory: (Scope, ParametersHolder) -> UserModel =
    { _: Scope, _: ParametersHolder -> UserModel() }
