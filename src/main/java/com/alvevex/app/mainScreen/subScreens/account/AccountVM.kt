/*
 * Provides the account screen's logout, which wipes stored preferences and the cargo assignment,
 * marketplace favourite and shipment draft stores, then turns the user model into a guest before
 * calling back.
 */
package com.alvevex.app.mainScreen.subScreens.account

import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.mainScreen.UserModel
import com.alvevex.app.mainScreen.subScreens.cargo.common.CargoAssignmentStore
import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.BookShipmentDraftStore
import com.alvevex.app.mainScreen.subScreens.merchant.marketPlace.MarketPlaceFavoriteStore

class AccountVM(
    val sharedPreferenceManager: SharedPreferenceManager,
    private val userModel: UserModel,
    private val assignmentStore: CargoAssignmentStore,
    private val favoriteStore: MarketPlaceFavoriteStore,
    private val draftStore: BookShipmentDraftStore,
) : SharedBaseViewModel<AccountVM.ScreenInterface>() {

    /**
     * Adds nothing to ShareViewModelInterface and only gives the base class its type parameter.
     */
    interface ScreenInterface : ShareViewModelInterface {

    }

    fun logout(onDone: () -> Unit) {
        sharedPreferenceManager.clear()
        assignmentStore.clear()
        favoriteStore.clear()
        draftStore.clear()
        userModel.guestUser()
        // This runs last, on the calling thread, once the four clears and guestUser have returned.
        onDone()
    }
}
