package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.account.AccountVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Resolves SharedPreferenceManager, UserModel and the three shared stores, in that order
val accountVMFactory: (Scope, ParametersHolder) -> AccountVM = { scope: Scope, _: ParametersHolder ->
    AccountVM(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
