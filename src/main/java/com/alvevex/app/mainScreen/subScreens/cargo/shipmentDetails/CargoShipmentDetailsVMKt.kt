@file:JvmName("CargoShipmentDetailsVMKt")

package com.alvevex.app.mainScreen.subScreens.cargo.shipmentDetails

import androidx.compose.ui.graphics.Color

import com.alvevex.app.mainScreen.subScreens.cargo.chooseTransport.CargoTransportItem
import com.alvevex.app.mainScreen.subScreens.cargo.home.CargoRequestItem

internal fun isAssignedOrLater(status: String): Boolean {
    // Case is ignored and both transit spellings match. Any unknown status counts as before
    // Assigned.
    return when (status.lowercase()) {
        "assigned", "in-transit", "in transit", "arrived", "delivered" -> true
        else -> false
    }
}

internal fun defaultAssignedTransport(name: String): CargoTransportItem {
    // A blank party name falls back to "ABC Transports".
    val displayName = name.ifBlank { "ABC Transports" }
    return CargoTransportItem(
        id = "assigned",
        name = displayName,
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
    // From Assigned onward the party is a transporter. For example, id "4" gives In-Transit with
    // party "ABC Transports".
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
