/*
 * Keeps the search text for a list of recent requests and filters a list that the caller supplies,
 * holding no requests of its own.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.viewAllRecentRequests

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel
import com.alvevex.app.mainScreen.subScreens.cargo.home.CargoRequestItem

class ViewAllRecentRequestsVM : SharedBaseViewModel<ViewAllRecentRequestsVM.ScreenInterface>() {
    var searchText by mutableStateOf("")

    /**
     * A blank or all-space query returns the given list as is. Otherwise an item is kept when its
     * request number, party name or status contains the trimmed query, ignoring case, so "transit"
     * keeps "In-Transit".
     */
    fun filteredRequests(requests: List<CargoRequestItem>) = searchText.trim().let { query ->
        if (query.isBlank()) requests
        else requests.filter {
            it.requestNo.contains(query, ignoreCase = true) ||
                it.partyName.contains(query, ignoreCase = true) ||
                it.status.contains(query, ignoreCase = true)
        }
    }

    interface ScreenInterface : ShareViewModelInterface
}
