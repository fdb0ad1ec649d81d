/*
 * Tests how CargoShipmentsVM filters its sample requests. A status tile is toggled by a lower-case
 * key, and the search text works together with that status. assignTransport and updateStatus
 * rewrite the listed item, so later filters see the change.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.shipments

import org.junit.Assert.assertEquals
import org.junit.Test

class CargoShipmentsVMTest {
    @Test
    fun statusTileFiltersAndASecondTapClears() {
        val vm = CargoShipmentsVM()
        vm.toggleStatus("in-transit")
        assertEquals(listOf("4"), vm.filteredRequests.map { it.id })
        // Picking another tile replaces the first filter: only 6 is listed, not both 4 and 6.
        vm.toggleStatus("delivered")
        assertEquals(listOf("6"), vm.filteredRequests.map { it.id })
        // Tapping the selected tile again clears it, and all six requests come back.
        vm.toggleStatus("delivered")
        assertEquals(6, vm.filteredRequests.size)
    }

    @Test
    fun searchMatchesPartyOrRequestNumberTogetherWithTheStatus() {
        val vm = CargoShipmentsVM()
        // Padding and upper/lower case don't matter: the query matches requests 1 and 2.
        vm.searchText = "  jhon "
        assertEquals(listOf("1", "2"), vm.filteredRequests.map { it.id })
        // Search and status apply together, which narrows the result to 1.
        vm.toggleStatus("pending")
        assertEquals(listOf("1"), vm.filteredRequests.map { it.id })
        vm.searchText = "KBK-999"
        assertEquals(emptyList<String>(), vm.filteredRequests.map { it.id })
    }

    @Test
    fun assigningAndCollectingChangeTheListedItem() {
        val vm = CargoShipmentsVM()
        vm.assignTransport("2", "Atlas Transports")
        val item = vm.requests.single { it.id == "2" }
        assertEquals("Assigned", item.status)
        assertEquals("Atlas Transports", item.partyName)
        assertEquals(true, item.isTransport)
        vm.updateStatus("5", "Delivered")
        vm.toggleStatus("delivered")
        // Once 5 reads Delivered it joins 6 under the delivered tile, in list order.
        assertEquals(listOf("5", "6"), vm.filteredRequests.map { it.id })
    }
}
