/*
 * Holds the shipment list screen's search text, its optional status filter and the request list,
 * all in Compose state. filteredRequests is recomputed on each read from these three values, so
 * any change through the setters, toggleStatus or updateStatus changes what the screen lists. The
 * filter chips come from a fixed list whose counts are set strings, not counted from requests.
 */
package com.alvevex.app.mainScreen.subScreens.transport.shipments

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel
import com.alvevex.app.mainScreen.subScreens.transport.home.matchesTransportFilter
import com.alvevex.app.mainScreen.subScreens.transport.home.sampleTransportRequests
import com.alvevex.app.mainScreen.subScreens.transport.home.TransportRequestItem

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.delivered
import alvevex.composeapp.generated.resources.ic_arrived
import alvevex.composeapp.generated.resources.ic_deliverd
import alvevex.composeapp.generated.resources.ic_pending
import alvevex.composeapp.generated.resources.in_transit
import alvevex.composeapp.generated.resources.pending

class TransportShipmentsVM : SharedBaseViewModel<TransportShipmentsVM.ScreenInterface>() {
    var searchText by mutableStateOf("")
    var selectedStatus by mutableStateOf<String?>(null)

    val statusFilters = listOf(
        TransportStatusFilter("pending", Res.string.pending, "10", Res.drawable.ic_pending),
        TransportStatusFilter("in-transit", Res.string.in_transit, "05", Res.drawable.ic_arrived),
        TransportStatusFilter("delivered", Res.string.delivered, "40", Res.drawable.ic_deliverd),
    )

    var requests by mutableStateOf(sampleTransportRequests())

    /**
     * An item must pass both checks. The status check is skipped when nothing is selected. The
     * query is trimmed and must appear in the request number or the cargo name, ignoring case, and
     * a blank query lets every item through. For example, " kbk " becomes "kbk" and matches
     * "#KBK-784932".
     */
    val filteredRequests: List<TransportRequestItem>
        get() {
            val query = searchText.trim()
            return requests.filter { item ->
                val matchesStatus = selectedStatus?.let { matchesTransportFilter(item.status, it) } ?: true
                val matchesQuery = query.isBlank() ||
                    item.requestNo.contains(query, ignoreCase = true) ||
                    item.cargoName.contains(query, ignoreCase = true)
                matchesStatus && matchesQuery
            }
        }

    /**
     * Choosing the key that is already selected clears the filter, and any other key replaces it,
     * so at most one status is active.
     */
    fun toggleStatus(key: String) {
        selectedStatus = if (selectedStatus == key) null else key
    }

    /**
     * Builds a new list instead of changing items in place, so the state assignment is seen by
     * Compose; an unknown id leaves every item unchanged.
     */
    fun updateStatus(id: String, status: String) {
        requests = requests.map { item -> if (item.id == id) item.copy(status = status) else item }
    }

    interface ScreenInterface : ShareViewModelInterface
}
