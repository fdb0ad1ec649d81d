@file:JvmName("ShipmentDetailsVMKt")

package com.alvevex.app.mainScreen.subScreens.merchant.shipmentDetails

import androidx.compose.ui.graphics.Color
import com.alvevex.app.mainScreen.subScreens.merchant.home.HomeShipmentItem

/**
 * Ids are unique but names repeat (3/6, 4/7, 5/8), so selection must go by id.
 */
val dummyCargoCompanies = listOf(
    CargoCompanyItem("1", "Global Cargo Express",      "4.8", "300", "Yiwu, China",    Color(0xFFFFA1A1)),
    CargoCompanyItem("2", "Algeria Cargo Hub",          "4.8", "300", "Yiwu, China",    Color(0xFFB8E4FF)),
    CargoCompanyItem("3", "Atlas International Cargo",  "4.8", "300", "Yiwu, China",    Color(0xFFC44B9F)),
    CargoCompanyItem("4", "Maghreb Cargo Logistics",    "4.8", "300", "Yiwu, China",    Color(0xFFD4F06A)),
    CargoCompanyItem("5", "North Africa Cargo",         "4.8", "300", "Yiwu, China",    Color(0xFFF5A8D8)),
    CargoCompanyItem("6", "Atlas International Cargo",  "4.8", "300", "Yiwu, China",    Color(0xFF22C55E)),
    CargoCompanyItem("7", "Maghreb Cargo Logistics",    "4.8", "300", "Yiwu, China",    Color(0xFF1E3A8A)),
    CargoCompanyItem("8", "North Africa Cargo",         "4.8", "300", "Yiwu, China",    Color(0xFFE040A0)),
)

/**
 * Unknown ids fall back to index 1, id "2", e.g. "9" gives Algeria Cargo Hub.
 */
fun dummyCargoCompany(id: String): CargoCompanyItem =
    dummyCargoCompanies.firstOrNull { it.id == id } ?: dummyCargoCompanies[1]

/**
 * Order number and date never vary; any id other than "1" to "3", blank included, gives Delivered.
 */
internal fun dummyMerchantShipment(id: String): HomeShipmentItem = HomeShipmentItem(
    id = "#KBK-7849322",
    status = when (id) {
        "1" -> "Pending"
        "2" -> "Arrived"
        "3" -> "In-Transit"
        else -> "Delivered"
    },
    updatedAt = "22 Sep 2026 10:30 AM",
    detailsId = id,
)
