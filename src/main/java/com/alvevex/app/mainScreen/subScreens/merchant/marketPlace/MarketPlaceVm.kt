/*
 * Holds two separate search queries as Compose state, each starting empty, which composables can
 * read and write directly; the screen callback contract adds nothing to the base interface.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.marketPlace

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel

class MarketPlaceVm : SharedBaseViewModel<MarketPlaceVm.ScreenInterface>() {

    var searchText by mutableStateOf("")
    var allProductsSearchText by mutableStateOf("")

    interface ScreenInterface : ShareViewModelInterface

}
