/*
 * Backs the transport home screen with a banner list, a searchable request list held as Compose
 * state, and helpers for status strings. updateStatus swaps in a new list so observers see the
 * change, and filteredRequests is recomputed from the current query and list on every read.
 */
package com.alvevex.app.mainScreen.subScreens.transport.home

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

class TransportHomeVM : SharedBaseViewModel<TransportHomeVM.ScreenInterface>() {
    val sliderImages: List<DrawableResource> = listOf(
        Res.drawable.slider_img,
        Res.drawable.banner2,
        Res.drawable.banner3,
    )

    var searchText by mutableStateOf("")

    var recentRequests by mutableStateOf(sampleTransportRequests())

    /**
     * Trims the query, and a blank query returns every request; otherwise it keeps requests whose
     * request number or cargo name contains the query, ignoring case.
     */
    val filteredRequests: List<TransportRequestItem>
        get() {
            val query = searchText.trim()
            if (query.isBlank()) return recentRequests
            return recentRequests.filter {
                it.requestNo.contains(query, ignoreCase = true) ||
                    it.cargoName.contains(query, ignoreCase = true)
            }
        }

    /**
     * Assigns a new list, which the Compose state notices; an unknown id changes nothing.
     */
    fun updateStatus(id: String, status: String) {
        recentRequests = recentRequests.map { item ->
            if (item.id == id) item.copy(status = status) else item
        }
    }

    interface ScreenInterface : ShareViewModelInterface
}

fun sampleTransportRequests(): List<TransportRequestItem> = listOf(
    TransportRequestItem("1", "#KBK-784932", "Pending", "22 Sep 2026 10:30 AM", "Cargo Hub"),
    TransportRequestItem("2", "#KBK-784932", "Accepted", "22 Sep 2026 10:30 AM", "Cargo Hub"),
    TransportRequestItem("3", "#KBK-784932", "In-Transit", "22 Sep 2026 10:30 AM", "Cargo Hub"),
    TransportRequestItem("4", "#KBK-784932", "Delivered", "22 Sep 2026 10:30 AM", "Cargo Hub"),
)

/**
 * Progress rank, ignoring case: assigned or accepted is 1, in-transit variants and arrived are 2,
 * delivered is 3, and anything else is 0.
 */
fun transportStatusRank(status: String): Int = when (status.lowercase()) {
    "assigned", "accepted" -> 1
    "in-transit", "in transit", "arrived" -> 2
    "delivered" -> 3
    else -> 0
}

/**
 * Only the "in-transit" filter matches by rank, so it also accepts "Arrived"; every other filter
 * compares the status text, ignoring case.
 */
fun matchesTransportFilter(status: String, filter: String): Boolean {
    return when (filter.lowercase()) {
        "pending" -> status.equals("Pending", ignoreCase = true)
        "in-transit" -> transportStatusRank(status) == 2
        "delivered" -> status.equals("Delivered", ignoreCase = true)
        else -> status.equals(filter, ignoreCase = true)
    }
}
