package com.alvevex.app.mainScreen.subScreens.merchant.chooseCargoCompany

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel

class ChooseCargoCompanyVM : SharedBaseViewModel<ChooseCargoCompanyVM.ScreenInterface>() {

    var searchText by mutableStateOf("")

    /**
     * Starts on id "2", the same entry dummyCargoCompany falls back to.
     */
    var selectedCompanyId by mutableStateOf("2")

    val companies: List<CargoCompanyItem> = dummyCargoCompanies

    /**
     * Trimmed, case-insensitive substring match on name only; a blank query returns every company.
     */
    val filteredCompanies: List<CargoCompanyItem> get() {
        val query = searchText.trim()
        if (query.isBlank()) return companies
        return companies.filter { it.name.contains(query, ignoreCase = true) }
    }

    fun selectCompany(id: String) {
        selectedCompanyId = id
    }

    interface ScreenInterface : ShareViewModelInterface
}
