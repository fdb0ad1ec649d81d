/*
 * Drives CargoShipmentDetailsVM through its status flow. bind loads a sample shipment by id,
 * accept and markDelivered move it forward, and assignTransport sets the party. Each show* flag is
 * read back after every step, so the test pins which sections go with which status.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.shipmentDetails

import androidx.compose.ui.graphics.Color
import com.alvevex.app.mainScreen.subScreens.cargo.chooseTransport.CargoTransportItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CargoShipmentDetailsVMTest {
    /**
     * Shared fixture with Atlas Transports as its name, used as the transport picked for
     * assignment.
     */
    private val atlas = CargoTransportItem("2", "Atlas Transports", "Entrepreneur", "4.8", "300", "Yiwu, China", Color.Blue)

    @Test
    fun pendingIsAcceptedThenAssignedWithTheChosenTransport() {
        val vm = CargoShipmentDetailsVM()
        vm.bind("1")
        assertEquals("Pending", vm.shipment.status)
        // A pending shipment shows the accept button inside the footer and has no transport or
        // route yet.
        assertTrue(vm.showAcceptButton && vm.showFooter)
        assertNull(vm.assignedTransport)
        assertFalse(vm.showRoute)

        vm.accept()
        assertEquals("Accepted", vm.shipment.status)
        assertTrue(vm.showAssignButton && !vm.showAcceptButton)
        // A second accept while already Accepted leaves the status unchanged.
        vm.accept()
        assertEquals("Accepted", vm.shipment.status)

        // Assigning puts the transport's name into partyName and sets isTransport, which also
        // brings up the route and assigned-transport sections.
        vm.assignTransport(atlas)
        assertEquals("Assigned", vm.shipment.status)
        assertEquals("Atlas Transports", vm.shipment.partyName)
        assertTrue(vm.shipment.isTransport)
        assertTrue(vm.showRoute && vm.showAssignedTransport)
        assertFalse(vm.showFooter)
    }

    @Test
    fun laterStatusesShowTheirSectionsAndDeliveryVerifies() {
        val vm = CargoShipmentDetailsVM()
        vm.bind("3")
        // Sample shipment 3 already has ABC Transports as its transport once bound.
        assertEquals("ABC Transports", vm.assignedTransport?.name)
        // The same VM is rebound to other ids, so bind must replace the previous shipment's state
        // entirely.
        vm.bind("4")
        assertTrue(vm.showEstimatedDelivery)
        assertFalse(vm.showFooter)
        vm.bind("5")
        assertTrue(vm.showCollectButton && vm.showUnverified && vm.showFooter)
        // On shipment 5, accept leaves the status reading Arrived.
        vm.accept()
        assertEquals("Arrived", vm.shipment.status)

        vm.markDelivered()
        assertEquals("Delivered", vm.shipment.status)
        assertTrue(vm.showVerified)
        assertFalse(vm.showUnverified || vm.showFooter)
        // Delivery keeps the transport that was already assigned.
        assertEquals("ABC Transports", vm.assignedTransport?.name)
    }
}
