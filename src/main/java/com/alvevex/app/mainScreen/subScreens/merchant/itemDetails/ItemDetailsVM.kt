/*
 * Edits one item of a shipment booking through a draft store shared with the booking screen.
 * applyDraft copies draftStore.editingItem into Compose state fields, or resets them to defaults
 * when there is none. The screen then edits those fields, and saveItem writes them back through
 * draftStore.edit. applyDraft needs to run first, or the fields keep values left from earlier use.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.itemDetails

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel
import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.BookShipmentDraftStore
import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.BookShipmentItem

class ItemDetailsVM(
    private val draftStore: BookShipmentDraftStore
) : SharedBaseViewModel<ItemDetailsVM.ScreenInterface>() {

    interface ScreenInterface : ShareViewModelInterface

    var productImage by mutableStateOf<ImageBitmap?>(null)

    var referenceId by mutableStateOf("REF-000123")

    var productName by mutableStateOf("")

    var quantity by mutableStateOf(1)

    var weight by mutableStateOf("")

    var notes by mutableStateOf("")

    /**
     * Pads to at least two digits: 3 becomes "03", 12 stays "12", and 100 stays "100".
     */
    val quantityLabel: String
        get() = quantity.toString().padStart(2, '0')

    fun incrementQuantity() {
        quantity++
    }

    /**
     * Keeps quantity at least 1. incrementQuantity has no upper limit.
     */
    fun decrementQuantity() {
        if (quantity > 1) {
            quantity--
        }
    }

    // Accepts only empty input or digits
    fun updateWeight(value: String) {
        // "12" is accepted, while "1.5" or "12a" is rejected and the previous weight stays.
        if (value.isEmpty() || value.all { it.isDigit() }) {
            weight = value
        }
    }

    fun updateImage(bitmap: ImageBitmap) {
        productImage = bitmap
    }

    fun clearImage() {
        productImage = null
    }

    fun applyDraft() {
        bindListingItem(draftStore.editingItem)
    }

    /**
     * Leaves the fields in draftStore as the item with this id, for the book screen to take.
     */
    fun saveItem(itemId: String) {
        // weight and productImage are not carried into the saved item.
        draftStore.edit(
            BookShipmentItem(
                id = itemId,
                reference = referenceId,
                title = productName,
                qty = quantity.toString(),
                description = notes
            )
        )
    }

    private fun bindListingItem(item: BookShipmentItem?) {
        if (item == null) {
            productImage = null
            referenceId = "REF-000123"
            productName = ""
            quantity = 1
            weight = ""
            notes = ""
            return
        }
        // With an item present, productImage and weight keep their current values rather than
        // being reset.
        referenceId = item.reference
        productName = item.title
        // Text that does not parse, such as "abc", falls back to 1, and "0" or "-2" is raised to
        // 1.
        quantity = item.qty.toIntOrNull()?.coerceAtLeast(1) ?: 1
        notes = item.description
    }

}
