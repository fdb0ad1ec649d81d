package com.alvevex.app.mainScreen.subScreens.cargo.shipmentDetails

/** Single line item inside a cargo shipment. */
data class CargoDetailItem(
    val id: String,
    val reference: String,
    val title: String,
    val qty: String,
)
