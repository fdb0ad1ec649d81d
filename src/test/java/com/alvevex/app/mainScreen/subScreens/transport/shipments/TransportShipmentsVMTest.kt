/*
 * Checks TransportShipmentsVM's filters on their own. A status tile tapped twice clears, In
 * Transit also takes Arrived requests, and search narrows the rows within the chosen status.
 */
package com.alvevex.app.mainScreen.subScreens.transport.shipments

import org.junit.Assert.assertEquals
import org.junit.Test

class TransportShipmentsVMTest {
    @Test
    fun inTransitTileAlsoMatchesArrivedAndASecondTapClears() {
        val vm = TransportShipmentsVM()
        // Once request 2 is Arrived, it joins request 3 under the in-transit tile.
        vm.updateStatus("2", "Arrived")
        vm.toggleStatus("in-transit")
        assertEquals(listOf("2", "3"), vm.filteredRequests.map { it.id })
        vm.toggleStatus("in-transit")
        assertEquals(4, vm.filteredRequests.size)
    }

    @Test
    fun searchMatchesCargoNameOrRequestNumberWithinTheStatus() {
        val vm = TransportShipmentsVM()
        vm.searchText = "cargo hub"
        assertEquals(4, vm.filteredRequests.size)
        vm.toggleStatus("pending")
        assertEquals(listOf("1"), vm.filteredRequests.map { it.id })
        vm.searchText = "nothing"
        assertEquals(0, vm.filteredRequests.size)
    }
}
