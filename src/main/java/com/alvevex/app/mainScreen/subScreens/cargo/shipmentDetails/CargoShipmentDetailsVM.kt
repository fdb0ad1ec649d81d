/*
 * Keeps the state of a cargo shipment detail screen and derives from its status string which
 * buttons and panels to show. bind loads either a passed request or a dummy one chosen by id.
 * accept, assignTransport and markDelivered replace shipment with copies carrying a new status.
 * Status checks ignore case, and the top-level helpers are shared by bind and the show flags.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.shipmentDetails

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel
import com.alvevex.app.mainScreen.subScreens.cargo.chooseTransport.CargoTransportItem
import com.alvevex.app.mainScreen.subScreens.cargo.home.CargoRequestItem

/**
 * Drives the shipment detail screen for a cargo request.
 *
 * Status flow:  Pending → Accepted → Assigned → In-Transit → Arrived → Delivered
 *
 * Each status exposes flags so UI can show/hide sections and action buttons.
 */
class CargoShipmentDetailsVM : SharedBaseViewModel<CargoShipmentDetailsVM.ScreenInterface>() {

    /**
     * Starts as the Pending dummy request, so the flags have values before bind runs; each change
     * assigns a new copy, which updates the observed state.
     */
    var shipment by mutableStateOf(dummyShipment("1"))

    /** Customer details. */
    var customerName by mutableStateOf("Jhon Doe")
    var customerLocation by mutableStateOf("Yiwu, China")

    /**
     * Null until bind finds an Assigned-or-later status, a transporter is chosen, or markDelivered
     * fills in a default.
     */
    var assignedTransport by mutableStateOf<CargoTransportItem?>(null)

    val items = List(7) {
        CargoDetailItem(
            id = "${it + 1}",
            reference = "REF-000123",
            title = "Title",
            qty = "2",
        )
    }

    /**
     * Replaces any earlier state: bind("5") gives status Arrived, which counts as assigned, so a
     * default transporter named ABC Transports is set; bind("1") sets it to null.
     */
    fun bind(shipmentId: String, existing: CargoRequestItem? = null) {
        shipment = existing ?: dummyShipment(shipmentId)
        assignedTransport = if (isAssignedOrLater(shipment.status)) {
            defaultAssignedTransport(shipment.partyName)
        } else null
    }

    fun accept() {
        // Only a Pending shipment moves to Accepted; any other status is left unchanged.
        if (shipment.status.equals("Pending", true)) {
            shipment = shipment.copy(status = "Accepted")
        }
    }

    /** Assign a transporter and move the shipment to “Assigned”. */
    fun assignTransport(transport: CargoTransportItem) {
        // Sets Assigned whatever the current status, and the transporter name replaces partyName.
        assignedTransport = transport
        shipment = shipment.copy(
            status = "Assigned",
            partyName = transport.name,
            isTransport = true,
        )
    }

    /** Marks the shipment as delivered. */
    fun markDelivered() {
        shipment = shipment.copy(status = "Delivered", isTransport = true)
        // Keeps a transporter already chosen; otherwise builds one from partyName, with ABC
        // Transports used if that is blank.
        if (assignedTransport == null) {
            assignedTransport = defaultAssignedTransport(shipment.partyName)
        }
    }

    val showAcceptButton: Boolean get() = shipment.status.equals("Pending", true)
    val showAssignButton: Boolean get() = shipment.status.equals("Accepted", true)

    /** Route is visible once transport is involved (Assigned onwards). */
    val showRoute: Boolean get() = isAssignedOrLater(shipment.status)

    /** Assigned transporter panel, shown once a transport is set or from Assigned onwards. */
    val showAssignedTransport: Boolean
        get() = assignedTransport != null || isAssignedOrLater(shipment.status)

    val showCollectButton: Boolean get() = shipment.status.equals("Arrived", true)
    val showEstimatedDelivery: Boolean
        get() = shipment.status.equals("In-Transit", true) ||
                shipment.status.equals("In Transit", true)

    val showUnverified: Boolean get() = showCollectButton
    val showVerified: Boolean get() = shipment.status.equals("Delivered", true)

    /**
     * The footer appears only when one of its three action buttons applies: Pending, Accepted or
     * Arrived.
     */
    val showFooter: Boolean get() = showAcceptButton || showAssignButton || showCollectButton

    interface ScreenInterface : ShareViewModelInterface
}

/**
 * Lowercases first, so "ARRIVED" counts; Pending, Accepted and unknown strings return false.
 */
internal fun isAssignedOrLater(status: String): Boolean {
    return when (status.lowercase()) {
        "assigned", "in-transit", "in transit", "arrived", "delivered" -> true
        else -> false
    }
}

internal fun defaultAssignedTransport(name: String): CargoTransportItem {
    return CargoTransportItem(
        id = "assigned",
        name = name.ifBlank { "ABC Transports" },
        type = "Traditional",
        rating = "4.8",
        ratingsCount = "300",
        location = "Yiwu, China",
        logoColor = Color(0xFFC20A0F),
    )
}

internal fun dummyShipment(id: String): CargoRequestItem {
    val status = when (id) {
        "2" -> "Accepted"
        "3" -> "Assigned"
        "4" -> "In-Transit"
        "5" -> "Arrived"
        "6" -> "Delivered"
        else -> "Pending"
    }
    // Ids 3 to 6 get the transporter as party and isTransport true; ids 1 and 2, and any other id,
    // get the customer name.
    val isTransport = status != "Pending" && status != "Accepted"
    return CargoRequestItem(
        id = id,
        requestNo = "#KBK-784932",
        status = status,
        updatedAt = "22 Sep 2026 10:30 AM",
        partyName = if (isTransport) "ABC Transports" else "Jhon Doe",
        isTransport = isTransport,
        detailsId = id,
    )
}
