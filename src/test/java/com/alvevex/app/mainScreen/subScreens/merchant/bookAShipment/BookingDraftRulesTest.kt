/*
 * Plain unit tests of the booking draft. ItemDetailsVM limits quantity to at least one and accepts
 * only digits as weight. BookAShipmentVM and ItemDetailsVM share one BookShipmentDraftStore: an
 * item goes into the store with editItem, startNewItem or edit, and ItemDetailsVM.applyDraft
 * copies it into the form. saveItem writes it back, and BookAShipmentVM.applyDraft replaces the
 * row with that id or appends it. Each applyDraft must follow the store change it is meant to pick
 * up.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment

import com.alvevex.app.mainScreen.subScreens.merchant.itemDetails.ItemDetailsVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Item details' quantity and weight rules, and an item's way through the draft store and back. */
class BookingDraftRulesTest {

    @Test
    fun quantityNeverDropsBelowOneAndShowsTwoDigits() {
        // Quantity starts at 1, and decrementing from 1 leaves it at 1.
        val vm = ItemDetailsVM(BookShipmentDraftStore())
        vm.decrementQuantity()
        assertEquals(1, vm.quantity)
        // 1 + 11 = 12, shown as "12".
        repeat(11) { vm.incrementQuantity() }
        assertEquals("12", vm.quantityLabel)
        // 12 − 9 = 3, shown padded to two digits as "03".
        repeat(9) { vm.decrementQuantity() }
        assertEquals("03", vm.quantityLabel)
    }

    @Test
    fun weightTakesOnlyDigitsOrNothing() {
        val vm = ItemDetailsVM(BookShipmentDraftStore())
        vm.updateWeight("25")
        // "1.5" and "2a" are rejected, so weight keeps "25".
        vm.updateWeight("1.5")
        vm.updateWeight("2a")
        assertEquals("25", vm.weight)
        // An empty text is accepted and clears the weight.
        vm.updateWeight("")
        assertEquals("", vm.weight)
    }

    @Test
    fun draftFillsTheFormAndAnEmptyDraftResetsIt() {
        val store = BookShipmentDraftStore()
        val vm = ItemDetailsVM(store)
        // Arguments are id, reference, title, quantity text and notes; a quantity of "0" comes
        // into the form as 1.
        store.edit(BookShipmentItem("7", "REF-7", "Shoes", "0", "Red"))
        vm.applyDraft()
        assertEquals(listOf("REF-7", "Shoes", "Red"), listOf(vm.referenceId, vm.productName, vm.notes))
        assertEquals(1, vm.quantity)
        // With notes left out, a quantity of "4" is taken as 4.
        store.edit(BookShipmentItem("7", "REF-7", "Shoes", "4"))
        vm.applyDraft()
        assertEquals(4, vm.quantity)
        store.clear()
        vm.applyDraft()
        // With the store cleared, the form resets to reference REF-000123 with blank name and
        // notes, and quantity 1.
        assertEquals(listOf("REF-000123", "", ""), listOf(vm.referenceId, vm.productName, vm.notes))
        assertEquals(1, vm.quantity)
    }

    @Test
    fun savedItemReplacesItsRowOrIsAddedAndTheDraftIsCleared() {
        val store = BookShipmentDraftStore()
        val book = BookAShipmentVM(store)
        val details = ItemDetailsVM(store)

        // Row 2 (index 1) goes into the draft for editing.
        book.editItem(book.items[1])
        details.applyDraft()
        details.productName = "Lamp"
        details.incrementQuantity()
        // That row had quantity 2, so one increment saves 3. Saving under id "2" replaces the row
        // in place and keeps its reference and notes.
        details.saveItem("2")
        book.applyDraft()
        assertEquals(5, book.items.size)
        assertEquals(BookShipmentItem("2", "REF-000123", "Lamp", "3", "Item description"), book.items[1])
        // No item is left being edited once the list has applied the saved one.
        assertNull(store.editingItem)

        book.startNewItem()
        details.applyDraft()
        details.productName = "Chair"
        // Saving under a new id "6" appends the item to the end of the list.
        details.saveItem("6")
        book.applyDraft()
        assertEquals(listOf("1", "2", "3", "4", "5", "6"), book.items.map { it.id })
        assertEquals("Chair", book.items.last().title)

        // Nothing left in the draft: the list stays as it is.
        book.applyDraft()
        assertEquals(6, book.items.size)
    }
}
