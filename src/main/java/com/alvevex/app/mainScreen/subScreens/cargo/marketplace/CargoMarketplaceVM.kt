/*
 * Holds the cargo marketplace screen's search text and optional status filter as Compose state, so
 * composables that read them recompose when either changes.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.marketplace

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel

/**
 * The shared base is typed with its own nested ScreenInterface, which adds nothing to
 * ShareViewModelInterface.
 */
class CargoMarketplaceVM : SharedBaseViewModel<CargoMarketplaceVM.ScreenInterface>() {

    // ── Search ────────────────────────────────────────────────────────────────
    var searchText by mutableStateOf("")

    // ── Filter ────────────────────────────────────────────────────────────────
    var selectedStatus by mutableStateOf<String?>(null)

    interface ScreenInterface : ShareViewModelInterface
}
