package com.alvevex.app.mainScreen.subScreens.cargo.shipmentDetails

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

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

    var shipment by mutableStateOf(dummyShipment("1"))

    /** Customer details. */
    var customerName by mutableStateOf("Jhon Doe")
    var customerLocation by mutableStateOf("Yiwu, China")

    var assignedTransport by mutableStateOf<CargoTransportItem?>(null)

    val items = List(7) {
        CargoDetailItem(
            id = "${it + 1}",
            reference = "REF-000123",
            title = "Title",
            qty = "2",
        )
    }

    fun bind(shipmentId: String, existing: CargoRequestItem? = null) {
        shipment = existing ?: dummyShipment(shipmentId)
        // The transport is rebuilt from status alone. Binding at Assigned or later always yields a
        // default transporter named after the party, and earlier statuses clear it.
        assignedTransport = if (isAssignedOrLater(shipment.status)) {
            defaultAssignedTransport(shipment.partyName)
        } else null
    }

    fun accept() {
        // Only Pending moves to Accepted, and other statuses leave the shipment unchanged.
        if (shipment.status.equals("Pending", true)) {
            shipment = shipment.copy(status = "Accepted")
        }
    }

    /** Assign a transporter and move the shipment to “Assigned”. */
    fun assignTransport(transport: CargoTransportItem) {
        // There is no status check, so assigning from any status resets it to Assigned and makes
        // the transporter the party.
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
        // Delivered is reached from any status. A default transporter is filled in only when none
        // was assigned.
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
     * The footer shows only for Pending, Accepted or Arrived, the statuses with an action button.
     */
    val showFooter: Boolean get() = showAcceptButton || showAssignButton || showCollectButton

    interface ScreenInterface : ShareViewModelInterface
}
