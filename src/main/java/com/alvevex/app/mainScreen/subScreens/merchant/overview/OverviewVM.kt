/*
 * Holds overview state: the selected cargo company, a flag for the submitted dialog, a fixed
 * request id and the item list, with all but the request id held as Compose state.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.overview

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel
import com.alvevex.app.mainScreen.subScreens.merchant.chooseCargoCompany.CargoCompanyItem
import com.alvevex.app.mainScreen.subScreens.merchant.chooseCargoCompany.dummyCargoCompany

class OverviewVM : SharedBaseViewModel<OverviewVM.ScreenInterface>() {
    var selectedCompany: CargoCompanyItem by mutableStateOf(dummyCargoCompany("2"))

    var showSubmittedDialog by mutableStateOf(false)
    val requestId = "KBX-784932"

    var items by mutableStateOf(
        List(8) {
            OverviewItem(
                id = "${it + 1}",
                reference = "REF-000123",
                title = "Title",
                qty = "2"
            )
        }
    )

    interface ScreenInterface : ShareViewModelInterface
}
