/*
 * Holds the cargo home screen's banners, search text and a hard-coded request list as Compose
 * state. getFilteredRequests derives the visible rows from searchText on each call, while the two
 * edit methods replace the whole list with edited copies, matching a row by either id or
 * detailsId.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.banner2
import alvevex.composeapp.generated.resources.banner3
import alvevex.composeapp.generated.resources.slider_img
import org.jetbrains.compose.resources.DrawableResource

class CargoHomeVM : SharedBaseViewModel<CargoHomeVM.ScreenInterface>() {
    val sliderImages: List<DrawableResource> = listOf(
        Res.drawable.slider_img,
        Res.drawable.banner2,
        Res.drawable.banner3,
    )

    var searchText by mutableStateOf("")

    /**
     * Sample rows, one per status; all share one request number, so searching it matches every
     * row.
     */
    var recentRequests by mutableStateOf(
        listOf(
            CargoRequestItem("1", "#KBK-784932", "Pending", "22 Sep 2026 10:30 AM", "Jhon Doe", detailsId = "1"),
            CargoRequestItem("2", "#KBK-784932", "Accepted", "22 Sep 2026 10:30 AM", "Jhon Doe", detailsId = "2"),
            CargoRequestItem("3", "#KBK-784932", "Assigned", "22 Sep 2026 10:30 AM", "ABC Transports", isTransport = true, detailsId = "3"),
            CargoRequestItem("4", "#KBK-784932", "In-Transit", "22 Sep 2026 10:30 AM", "ABC Transports", isTransport = true, detailsId = "4"),
            CargoRequestItem("5", "#KBK-784932", "Arrived", "22 Sep 2026 10:30 AM", "ABC Transports", isTransport = true, detailsId = "5"),
            CargoRequestItem("6", "#KBK-784932", "Delivered", "22 Sep 2026 10:30 AM", "ABC Transports", isTransport = true, detailsId = "6"),
        )
    )

    fun getFilteredRequests(): List<CargoRequestItem> {
        val query = searchText.trim()

        // Whitespace-only queries also return the unfiltered list.
        if (query.isBlank()) return recentRequests

        // Case-insensitive substring match: "abc" keeps rows 3 to 6.
        return recentRequests.filter {
            it.requestNo.contains(query, ignoreCase = true) ||
                    it.partyName.contains(query, ignoreCase = true)
        }
    }

    fun updateStatus(id: String, status: String) {
        // Writing a new list, not mutating rows, is what notifies Compose; an unmatched id changes
        // nothing.
        recentRequests = recentRequests.map { request ->
            if (request.id == id || request.detailsId == id) request.copy(status = status) else request
        }
    }

    fun assignTransport(id: String, name: String) {
        // Also flags the row as a transport, so it shows the transport name.
        recentRequests = recentRequests.map { request ->
            if (request.id != id && request.detailsId != id) request
            else request.copy(status = "Assigned", partyName = name, isTransport = true)
        }
    }

    interface ScreenInterface : ShareViewModelInterface
}
