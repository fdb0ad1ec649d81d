/*
 * Koin definition lambda that builds an ItemDetailsVM, handing it the BookShipmentDraftStore
 * resolved from the requesting scope.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.BookShipmentDraftStore
import com.alvevex.app.mainScreen.subScreens.merchant.itemDetails.ItemDetailsVM

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are unused, and resolution throws if the scope has no draft store definition.
 */
val itemDetailsVMFactory: (Scope, ParametersHolder) -> ItemDetailsVM =
    { scope: Scope, _: ParametersHolder -> ItemDetailsVM(scope.get<BookShipmentDraftStore>()) }
