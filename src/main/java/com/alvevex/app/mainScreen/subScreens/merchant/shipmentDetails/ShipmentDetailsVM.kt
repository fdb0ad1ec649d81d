/*
 * Holds Compose state for a merchant shipment screen and its cargo-company picker. bind sets the
 * shipment and markDelivered swaps in a copy with a new status. filteredCompanies is recomputed
 * from searchText on every read, and selectCompany only records the chosen id.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.shipmentDetails

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel
import com.alvevex.app.mainScreen.subScreens.merchant.chooseCargoCompany.CargoCompanyItem
import com.alvevex.app.mainScreen.subScreens.merchant.chooseCargoCompany.dummyCargoCompanies
import com.alvevex.app.mainScreen.subScreens.merchant.home.HomeShipmentItem

class ShipmentDetailsVM : SharedBaseViewModel<ShipmentDetailsVM.ScreenInterface>() {

    var shipment by mutableStateOf(dummyMerchantShipment("1"))

    var searchText by mutableStateOf("")

    /** Currently selected cargo company */
    var selectedCompanyId by mutableStateOf("2")

    val companies: List<CargoCompanyItem> = dummyCargoCompanies

    fun bind(
        shipmentId: String,
        existing: HomeShipmentItem? = null,
    ) {
        // A supplied item takes priority; otherwise a sample shipment is built from the id, so "3"
        // gives status In-Transit.
        shipment = existing ?: dummyMerchantShipment(shipmentId)
    }

    fun markDelivered() {
        // Assigning a new copy, not mutating in place, is what lets state readers see the change.
        shipment = shipment.copy(status = "Delivered")
    }

    val filteredCompanies: List<CargoCompanyItem>
        get() {
            val q = searchText.trim()
            // Whitespace-only queries count as empty and return the whole list.
            if (q.isBlank()) return companies
            return companies.filter { it.name.contains(q, ignoreCase = true) }
        }

    fun selectCompany(id: String) {
        selectedCompanyId = id
    }

    interface ScreenInterface : ShareViewModelInterface
}

internal fun dummyMerchantShipment(id: String): HomeShipmentItem = HomeShipmentItem(
    id = "#KBK-7849322",
    status = when (id) {
        "1" -> "Pending"
        "2" -> "Arrived"
        "3" -> "In-Transit"
        else -> "Delivered"
    },
    updatedAt = "22 Sep 2026 10:30 AM",
    detailsId = id,
)
