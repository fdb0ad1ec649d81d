/*
 * Holds the state for a cargo shipments list: search text, an optional selected status, four
 * status filters and an in-memory list of requests. filteredRequests rebuilds the visible rows
 * from all three state values each time it is read. toggleStatus, updateStatus and assignTransport
 * change that state by assigning new values instead of editing in place, so Compose readers see
 * each change.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.shipments

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel
import com.alvevex.app.mainScreen.subScreens.cargo.home.CargoRequestItem
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.arrived
import alvevex.composeapp.generated.resources.delivered
import alvevex.composeapp.generated.resources.ic_arrived
import alvevex.composeapp.generated.resources.ic_deliverd
import alvevex.composeapp.generated.resources.ic_pending
import alvevex.composeapp.generated.resources.in_transit
import alvevex.composeapp.generated.resources.pending

class CargoShipmentsVM : SharedBaseViewModel<CargoShipmentsVM.ScreenInterface>() {
    var searchText by mutableStateOf("")
    /**
     * Null means no status filter is applied; otherwise it holds a filter key such as
     * "in-transit".
     */
    var selectedStatus by mutableStateOf<String?>(null)
    val statusFilters = listOf(
        CargoStatusFilter("pending", Res.string.pending, "10", Res.drawable.ic_pending),
        CargoStatusFilter("in-transit", Res.string.in_transit, "05", Res.drawable.ic_arrived),
        CargoStatusFilter("arrived", Res.string.arrived, "03", Res.drawable.ic_pending),
        CargoStatusFilter("delivered", Res.string.delivered, "40", Res.drawable.ic_deliverd)
    )
    /**
     * The edit methods below always assign a whole new list, so readers of this state are
     * notified.
     */
    var requests by mutableStateOf(
        listOf(
            CargoRequestItem("1", "#KBK-784932", "Pending", "22 Sep 2026 10:30 AM", "Jhon Doe", false, detailsId = "1"),
            CargoRequestItem("2", "#KBK-784932", "Accepted", "22 Sep 2026 10:30 AM", "Jhon Doe", false, detailsId = "2"),
            CargoRequestItem("3", "#KBK-784932", "Assigned", "22 Sep 2026 10:30 AM", "ABC Transports", true, detailsId = "3"),
            CargoRequestItem("4", "#KBK-784932", "In-Transit", "22 Sep 2026 10:30 AM", "ABC Transports", true, detailsId = "4"),
            CargoRequestItem("5", "#KBK-784932", "Arrived", "22 Sep 2026 10:30 AM", "ABC Transports", true, detailsId = "5"),
            CargoRequestItem("6", "#KBK-784932", "Delivered", "22 Sep 2026 10:30 AM", "ABC Transports", true, detailsId = "6")
        )
    )

    val filteredRequests: List<CargoRequestItem>
        get() {
            // Trimming first means a query of only spaces counts as blank and matches every item.
            val query = searchText.trim()
            return requests.filter { item ->
                val matchesStatus = selectedStatus?.let { item.status.equals(it, ignoreCase = true) } ?: true
                val matchesQuery = query.isBlank() ||
                    item.requestNo.contains(query, ignoreCase = true) ||
                    item.partyName.contains(query, ignoreCase = true)
                matchesStatus && matchesQuery
            }
        }

    fun toggleStatus(key: String) {
        // Picking the selected key again clears it: with "pending" selected,
        // toggleStatus("pending") sets null, while toggleStatus("arrived") switches to "arrived".
        selectedStatus = if (selectedStatus == key) null else key
    }

    /**
     * Matches on either id or detailsId, so every item sharing that value is updated; an id with
     * no match leaves each item unchanged.
     */
    fun updateStatus(id: String, status: String) {
        requests = requests.map { item ->
            if (item.id == id || item.detailsId == id) item.copy(status = status) else item
        }
    }

    fun assignTransport(id: String, name: String) {
        requests = requests.map { item ->
            if (item.id == id || item.detailsId == id) {
                // Assigning a transport also moves the item to "Assigned" and sets isTransport,
                // whatever its earlier status.
                item.copy(status = "Assigned", partyName = name, isTransport = true)
            } else {
                item
            }
        }
    }

    interface ScreenInterface : ShareViewModelInterface
}
