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

    /**
     * Compose state, so assigning a new list triggers recomposition. Starts with sample data.
     */
    var recentRequests by mutableStateOf(sampleTransportRequests())

    /**
     * Recomputed on every read from the current search text and list, with nothing cached.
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
     * Replaces the list instead of mutating it so the state change is observed. An unknown id
     * leaves the contents unchanged.
     */
    fun updateStatus(id: String, status: String) {
        recentRequests = recentRequests.map { item ->
            if (item.id == id) item.copy(status = status) else item
        }
    }

    interface ScreenInterface : ShareViewModelInterface
}
