/*
 * Koin definition lambda that builds a BookAShipmentVM around the BookShipmentDraftStore resolved
 * from the calling scope.
 */
package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.BookAShipmentVM
import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.BookShipmentDraftStore

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injected parameters are ignored, and resolution throws if the scope has no draft store
 * definition.
 */
val bookAShipmentVMFactory: (Scope, ParametersHolder) -> BookAShipmentVM =
    { scope: Scope, _: ParametersHolder -> BookAShipmentVM(scope.get<BookShipmentDraftStore>()) }
