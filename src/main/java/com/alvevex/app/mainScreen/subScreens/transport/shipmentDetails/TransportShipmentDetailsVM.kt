/*
 * Keeps the state of a single shipment detail screen in Compose state. bind sets the shipment from
 * an item the caller already has, or from dummyShipment, and accept, markInTransit and
 * markDelivered then replace it with a copy carrying a new status. The show flags are getters read
 * from the current status, so they change as soon as a status call replaces the shipment. Each
 * flag pairs a status with one button or section: accept for Pending, collect for Accepted,
 * deliver for In-Transit.
 */
package com.alvevex.app.mainScreen.subScreens.transport.shipmentDetails

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel
import com.alvevex.app.mainScreen.subScreens.transport.home.TransportRequestItem

/**
 * Ids "2", "3" and "4" map to Accepted, In-Transit and Delivered, and any other id, including "1",
 * gives Pending; every other field is the same for all ids.
 */
private fun dummyShipment(id: String): TransportRequestItem {
    val status = when (id) {
        "2" -> "Accepted"
        "3" -> "In-Transit"
        "4" -> "Delivered"
        else -> "Pending"
    }

    return TransportRequestItem(
        id = id,
        requestNo = "#KBK-784932",
        status = status,
        updatedAt = "22 Sep 2026 10:30 AM",
        cargoName = "Algeria Cargo Hub"
    )
}

class TransportShipmentDetailsVM :
    SharedBaseViewModel<TransportShipmentDetailsVM.ScreenInterface>() {

    var shipment by mutableStateOf(dummyShipment("1"))

    var cargoName by mutableStateOf("Algeria Cargo Hub")

    var cargoLocation by mutableStateOf("Yiwu, China")

    var rating by mutableStateOf("4.8")

    var ratingsCount by mutableStateOf("300")

    /**
     * Eight rows with ids "1" to "8"; only the id differs between them.
     */
    val items = List(8) { index ->
        TransportDetailItem(
            id = (index + 1).toString(),
            reference = "REF-000123",
            title = "Title",
            qty = "2"
        )
    }

    /**
     * A non-null existing item wins and the id is then unused; for example, bind("3") with no item
     * gives an In-Transit shipment. cargoName falls back to the fixed name when the shipment's
     * name is blank.
     */
    fun bind(shipmentId: String, existing: TransportRequestItem? = null) {
        shipment = existing ?: dummyShipment(shipmentId)

        cargoName =
            shipment.cargoName.ifBlank { "Algeria Cargo Hub" }
    }

    /**
     * Only a Pending shipment, in any letter case, becomes Accepted; any other status is left as
     * it is.
     */
    fun accept() {

        if (
            shipment.status.equals(
                "Pending",
                ignoreCase = true
            )
        ) {
            shipment = shipment.copy(
                status = "Accepted"
            )
        }
    }

    /**
     * Unlike accept, this replaces the status whatever it was before.
     */
    fun markInTransit() {

        shipment = shipment.copy(
            status = "In-Transit"
        )
    }

    fun markDelivered() {

        shipment = shipment.copy(
            status = "Delivered"
        )
    }

    val showAcceptButton: Boolean
        get() =
            shipment.status.equals(
                "Pending",
                ignoreCase = true
            )

    val showCollectButton: Boolean
        get() =
            shipment.status.equals(
                "Accepted",
                ignoreCase = true
            )

    /**
     * Both the hyphenated and the spaced spelling count, so either one shows the deliver button
     * and, through it, the route and the estimated delivery.
     */
    val showDeliverButton: Boolean
        get() =

            shipment.status.equals(
                "In-Transit",
                ignoreCase = true
            )
                    || shipment.status.equals(
                "In Transit",
                ignoreCase = true
            )

    /**
     * A Delivered shipment still shows the route, even though it has no footer.
     */
    val showRoute: Boolean
        get() =
            showDeliverButton
                    ||
                    shipment.status.equals(
                        "Delivered",
                        ignoreCase = true
                    )

    val showEstimatedDelivery: Boolean
        get() = showDeliverButton

    /**
     * False for Delivered and for any status outside the three button states, which hides the
     * footer.
     */
    val showFooter: Boolean
        get() =
            showAcceptButton
                    ||
                    showCollectButton
                    ||
                    showDeliverButton

    interface ScreenInterface :
        ShareViewModelInterface
}
