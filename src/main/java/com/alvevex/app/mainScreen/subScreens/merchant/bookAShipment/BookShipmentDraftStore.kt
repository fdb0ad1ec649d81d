/*
 * Holds one optional shipment item as Compose state. Only edit and clear can change it, and edit
 * overwrites any earlier draft.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class BookShipmentDraftStore {
    var editingItem by mutableStateOf<BookShipmentItem?>(null)
        private set

    fun edit(item: BookShipmentItem) {
        editingItem = item
    }

    fun clear() {
        editingItem = null
    }
}
