/*
 * Holds the state of a shipment booking: the chosen cargo company, the shipment item rows and the
 * uploaded images. Each is Compose state, so readers recompose when it is reassigned. Item edits
 * go through the injected draft store: editItem or startNewItem seed or reset the draft, and
 * applyDraft folds it back into items.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel
import com.alvevex.app.mainScreen.subScreens.merchant.chooseCargoCompany.CargoCompanyItem
import com.alvevex.app.mainScreen.subScreens.merchant.chooseCargoCompany.dummyCargoCompany
import kotlin.random.Random

class BookAShipmentVM(
    private val draftStore: BookShipmentDraftStore
) : SharedBaseViewModel<BookAShipmentVM.ScreenInterface>() {

    var selectedCompany by mutableStateOf(dummyCargoCompany("2"))

    /**
     * Starts with five sample rows with unique ids 1 to 5. applyDraft matches rows by id, so
     * duplicate ids would all be replaced together.
     */
    var items by mutableStateOf(
        listOf(
            BookShipmentItem(
                id = "1",
                reference = "REF-000123",
                title = "Title",
                qty = "2",
                description = "Item description"
            ),
            BookShipmentItem(
                id = "2",
                reference = "REF-000123",
                title = "Title",
                qty = "2",
                description = "Item description"
            ),
            BookShipmentItem(
                id = "3",
                reference = "REF-000123",
                title = "Title",
                qty = "2",
                description = "Item description"
            ),
            BookShipmentItem(
                id = "4",
                reference = "REF-000123",
                title = "Title",
                qty = "2",
                description = "Item description"
            )
            ,BookShipmentItem(
                id = "5",
                reference = "REF-000123",
                title = "Title",
                qty = "2",
                description = "Item description"
            )

        )
    )

    var uploadedImages by mutableStateOf(emptyList<UploadedImageItem>())

    fun addUploadedImage(
        bitmap: ImageBitmap,
        fileName: String,
        bytes: ByteArray?
    ) {
        // Builds a new list because only reassignment notifies Compose. The id joins the file
        // name, the current count and a random int, so with two images already present, a.png gets
        // a.png_2_ followed by the random part.
        uploadedImages = uploadedImages + UploadedImageItem(
            id = "${fileName}_${uploadedImages.size}_${Random.nextInt()}",
            bitmap = bitmap,
            fileName = fileName,
            bytes = bytes
        )
    }

    fun removeUploadedImage(id: String) {
        // An unknown id leaves the contents unchanged.
        uploadedImages = uploadedImages.filterNot { it.id == id }
    }

    fun bindCompany(companyId: String) {
        selectedCompany = dummyCargoCompany(companyId)
    }

    fun bindCompany(company: CargoCompanyItem) {
        selectedCompany = company
    }

    /**
     * Only fills the draft; items stay untouched until applyDraft.
     */
    fun editItem(item: BookShipmentItem) {
        draftStore.edit(item)
    }

    fun startNewItem() {
        draftStore.clear()
    }

    /**
     * Takes the item that item details left in draftStore: it replaces the row with the same id,
     * or is added as a new row. The draft is cleared afterwards; an empty draft changes nothing.
     */
    fun applyDraft() {
        val item = draftStore.editingItem ?: return
        // Replacing with map keeps the row's position: a draft with id 3 swaps the third row,
        // while id 6 is appended as a sixth row.
        items = if (items.any { it.id == item.id }) {
            items.map { if (it.id == item.id) item else it }
        } else {
            items + item
        }
        draftStore.clear()
    }

    interface ScreenInterface : ShareViewModelInterface {
    }

}
