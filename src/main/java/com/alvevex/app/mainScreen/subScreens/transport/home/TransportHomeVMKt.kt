@file:JvmName("TransportHomeVMKt")

package com.alvevex.app.mainScreen.subScreens.transport.home

fun sampleTransportRequests(): List<TransportRequestItem> = listOf(
    TransportRequestItem("1", "#KBK-784932", "Pending", "22 Sep 2026 10:30 AM", "Cargo Hub"),
    TransportRequestItem("2", "#KBK-784932", "Accepted", "22 Sep 2026 10:30 AM", "Cargo Hub"),
    TransportRequestItem("3", "#KBK-784932", "In-Transit", "22 Sep 2026 10:30 AM", "Cargo Hub"),
    TransportRequestItem("4", "#KBK-784932", "Delivered", "22 Sep 2026 10:30 AM", "Cargo Hub"),
)

/**
 * Case-insensitive. Synonyms share a rank, and unknown statuses, Pending included, rank 0.
 */
fun transportStatusRank(status: String): Int = when (status.lowercase()) {
    "assigned", "accepted" -> 1
    "in-transit", "in transit", "arrived" -> 2
    "delivered" -> 3
    else -> 0
}

/**
 * The in-transit filter matches any rank-2 status, so Arrived counts too. Other filters compare
 * case-insensitively.
 */
fun matchesTransportFilter(status: String, filter: String): Boolean {
    return when (filter.lowercase()) {
        "pending" -> status.equals("Pending", ignoreCase = true)
        "in-transit" -> transportStatusRank(status) == 2
        "delivered" -> status.equals("Delivered", ignoreCase = true)
        else -> status.equals(filter, ignoreCase = true)
    }
}
