/*
 * Data row for a shipment detail: reference, title and quantity, all as text.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.shipmentDetails

internal data class ShipmentDetailItem(
    val ref: String,
    val title: String,
    val qty: String,
)
