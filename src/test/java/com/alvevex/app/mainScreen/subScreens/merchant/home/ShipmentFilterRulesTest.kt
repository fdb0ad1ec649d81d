/*
 * Tests the search rules of HomeVM.getFilteredShipments and
 * ViewAllRecentShipmentVM.filteredShipments. A query is trimmed, compared without case and matched
 * against the shipment id or status, and a blank query keeps every row in order.
 * HomeVM.updateStatus changes only the row whose detailsId matches.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.home

import com.alvevex.app.mainScreen.subScreens.merchant.viewAllRecentShipment.ViewAllRecentShipmentVM
import org.junit.Assert.assertEquals
import org.junit.Test

/** The search rules behind the shipments tab (HomeVM) and "view all" (ViewAllRecentShipmentVM). */
class ShipmentFilterRulesTest {

    /**
     * Sets the query, then returns only the statuses of the filtered rows so results compare as
     * short lists.
     */
    private fun HomeVM.statusesFor(query: String): List<String> {
        searchText = query
        return getFilteredShipments().map { it.status }
    }

    @Test
    fun homeFilterTrimsIgnoresCaseAndMatchesIdOrStatus() {
        val vm = HomeVM()
        // A query of only spaces counts as blank: all four sample rows come back in their order.
        assertEquals(listOf("Pending", "Arrived", "In-Transit", "Delivered"), vm.statusesFor("   "))
        assertEquals(listOf("In-Transit"), vm.statusesFor("  TRANSIT "))
        // Every sample id starts with this text in another case, so all four match.
        assertEquals(4, vm.statusesFor("kbk-78").size)
        assertEquals(emptyList<String>(), vm.statusesFor("zzz"))
        // The typed text itself is kept as typed.
        assertEquals("zzz", vm.searchText)
    }

    @Test
    fun homeUpdateStatusChangesOnlyTheRowWithThatDetailsId() {
        val vm = HomeVM()
        // The row with detailsId "1" becomes Delivered; "99" matches no row and changes nothing.
        vm.updateStatus("1", "Delivered")
        vm.updateStatus("99", "Arrived")
        assertEquals(listOf("Delivered", "Arrived", "In-Transit", "Delivered"), vm.recentShipments.map { it.status })
    }

    @Test
    fun viewAllFilterUsesTheSameRulesOnTheGivenList() {
        // Uses the rows of a fresh HomeVM; the view-all VM filters the list it is given rather
        // than one of its own.
        val rows = HomeVM().recentShipments
        val vm = ViewAllRecentShipmentVM()
        // With no query, filtering returns the given list unchanged.
        assertEquals(rows, vm.filteredShipments(rows))
        vm.searchText = " arrived"
        assertEquals(listOf("2"), vm.filteredShipments(rows).map { it.detailsId })
        vm.searchText = "nothing"
        assertEquals(emptyList<HomeShipmentItem>(), vm.filteredShipments(rows))
    }
}
