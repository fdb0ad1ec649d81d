/*
 * Holds a search query as Compose state and filters a shipment list that the caller passes in on
 * each call, since the list is not stored here.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.viewAllRecentShipment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel
import com.alvevex.app.mainScreen.subScreens.merchant.home.HomeShipmentItem

class ViewAllRecentShipmentVM : SharedBaseViewModel<ViewAllRecentShipmentVM.ScreenInterface>() {
    var searchText by mutableStateOf("")

    /**
     * Trims the query first, and a blank query returns the input unchanged; otherwise it keeps
     * items whose id or status contains the query, ignoring case, so "deliv" matches status
     * "Delivered".
     */
    fun filteredShipments(shipments: List<HomeShipmentItem>): List<HomeShipmentItem> {
        val query = searchText.trim()
        if (query.isBlank()) return shipments
        return shipments.filter {
            it.id.contains(query, ignoreCase = true) || it.status.contains(query, ignoreCase = true)
        }
    }

    interface ScreenInterface : ShareViewModelInterface
}
