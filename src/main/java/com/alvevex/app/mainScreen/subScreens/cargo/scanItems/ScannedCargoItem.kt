package com.alvevex.app.mainScreen.subScreens.cargo.scanItems

/**
 * Represents a cargo item scanned via QR code (dummy data).
 *
 * @property reference Reference number of the item.
 * @property title     Item title.
 * @property qty       Quantity as a string (e.g. "2").
 * @property updatedAt Last updated date/time label.
 * @property product   Product label shown in verify details (e.g. "Sneakers").
 * @property from      Shipment origin (e.g. "Dubai, UAE").
 * @property to        Shipment destination (e.g. "Algiers, Algeria").
 */
data class ScannedCargoItem(
    val reference: String = "REF-000123",
    val title: String = "Title",
    val qty: String = "2",
    val updatedAt: String = "22 Sep 2026 10:30 AM",
    val product: String = "Sneakers",
    val from: String = "Dubai, UAE",
    val to: String = "Algiers, Algeria",
)
