/*
 * Keeps the company picker's search text and selected id in Compose mutable state over a fixed
 * sample list. filteredCompanies is recomputed from searchText on every read, so composition that
 * reads it follows each edit with no separate update call.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.chooseCargoCompany

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel

class ChooseCargoCompanyVM : SharedBaseViewModel<ChooseCargoCompanyVM.ScreenInterface>() {

    var searchText by mutableStateOf("")

    /**
     * Starts as "2", the id of the second entry in dummyCargoCompanies.
     */
    var selectedCompanyId by mutableStateOf("2")

    val companies: List<CargoCompanyItem> = dummyCargoCompanies

    val filteredCompanies: List<CargoCompanyItem> get() {
        val query = searchText.trim()
        // Whitespace-only input counts as empty and shows every company; otherwise "cargo" matches
        // all eight names, case-insensitively.
        if (query.isBlank()) return companies
        return companies.filter { it.name.contains(query, ignoreCase = true) }
    }

    fun selectCompany(id: String) {
        selectedCompanyId = id
    }

    interface ScreenInterface : ShareViewModelInterface
}

val dummyCargoCompanies: List<CargoCompanyItem> = listOf(
    CargoCompanyItem("1", "Global Cargo Express", "4.8", "300", "Yiwu, China", Color(0xFFFFA1A1)),
    CargoCompanyItem("2", "Algeria Cargo Hub", "4.8", "300", "Yiwu, China", Color(0xFFB8E4FF)),
    CargoCompanyItem("3", "Atlas International Cargo", "4.8", "300", "Yiwu, China", Color(0xFFC44B9F)),
    CargoCompanyItem("4", "Maghreb Cargo Logistics", "4.8", "300", "Yiwu, China", Color(0xFFD4F06A)),
    CargoCompanyItem("5", "North Africa Cargo", "4.8", "300", "Yiwu, China", Color(0xFFF5A8D8)),
    CargoCompanyItem("6", "Atlas International Cargo", "4.8", "300", "Yiwu, China", Color(0xFF22C55E)),
    CargoCompanyItem("7", "Maghreb Cargo Logistics", "4.8", "300", "Yiwu, China", Color(0xFF1E3A8A)),
    CargoCompanyItem("8", "North Africa Cargo", "4.8", "300", "Yiwu, China", Color(0xFFE040A0))
)

fun dummyCargoCompany(id: String): CargoCompanyItem {
    // Unknown ids fall back to index 1 (id "2"); ids 6–8 repeat the names of 3–5, so lookup must
    // use id.
    return dummyCargoCompanies.firstOrNull { it.id == id } ?: dummyCargoCompanies[1]
}
