package com.alvevex.app.di

import androidx.lifecycle.ViewModel

import com.alvevex.app.mainScreen.subScreens.account.AccountVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Resolves SharedPreferenceManager, UserModel and the three shared stores, in that order
val AppModuleViewModel9: (Scope, ParametersHolder) -> ViewModel = { scope: Scope, _: ParametersHolder ->
    AccountVM(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
