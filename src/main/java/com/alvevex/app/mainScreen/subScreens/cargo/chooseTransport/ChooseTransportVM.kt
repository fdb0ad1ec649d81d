/*
 * Keeps a fixed in-memory list of cargo carriers plus a search query, and exposes the carriers
 * matching that query. Because searchText is Compose snapshot state, a composable that reads
 * filteredTransports recomposes when the query is written. The filtered list is rebuilt on every
 * read and never cached, so the query and list cannot drift apart.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.chooseTransport

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel

class ChooseTransportVM : SharedBaseViewModel<ChooseTransportVM.ScreenInterface>() {

    /**
     * Snapshot state, so writing it triggers recomposition of whatever read filteredTransports.
     */
    var searchText by mutableStateOf("")

    /**
     * Names and types repeat across entries, so id alone tells them apart.
     */
    val transports = listOf(
        CargoTransportItem("1", "ABC Transports", "Traditional", "4.8", "300", "Yiwu, China", Color(0xFFFFA1A1)),
        CargoTransportItem("2", "Atlas Transports", "Entrepreneur", "4.8", "300", "Yiwu, China", Color(0xFFB8E4FF)),
        CargoTransportItem("3", "Maghreb Transports", "Entrepreneur", "4.8", "300", "Yiwu, China", Color(0xFFD4C4F8)),
        CargoTransportItem("4", "ABC Transports", "Traditional", "4.8", "300", "Yiwu, China", Color(0xFFD4F06A)),
        CargoTransportItem("5", "ABC Transports", "Traditional", "4.8", "300", "Yiwu, China", Color(0xFFFF8A80)),
        CargoTransportItem("6", "Atlas Transports", "Entrepreneur", "4.8", "300", "Yiwu, China", Color(0xFFB8E4FF)),
        CargoTransportItem("7", "Maghreb Transports", "Entrepreneur", "4.8", "300", "Yiwu, China", Color(0xFFE1BEE7)),
        CargoTransportItem("8", "ABC Transports", "Traditional", "4.8", "300", "Yiwu, China", Color(0xFFC5E1A5)),
    )

    val filteredTransports: List<CargoTransportItem>
        get() {
            // Trimming lets a padded query such as " atlas " match like "atlas".
            val query = searchText.trim()
            return if (query.isBlank()) {
                transports
            } else {
                // This is a case-insensitive substring match on name or type. For example, "entre"
                // keeps items 2, 3, 6 and 7 through their "Entrepreneur" type.
                transports.filter {
                    it.name.contains(query, ignoreCase = true) ||
                            it.type.contains(query, ignoreCase = true)
                }
            }
        }

    interface ScreenInterface : ShareViewModelInterface
}
