/*
 * Holds one row's id, reference, title and quantity text for a shipment detail list.
 */
package com.alvevex.app.mainScreen.subScreens.transport.shipmentDetails

data class TransportDetailItem(
    val id: String,
    val reference: String,
    val title: String,
    val qty: String
)
