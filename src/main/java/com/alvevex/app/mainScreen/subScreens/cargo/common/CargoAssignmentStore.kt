/*
 * Records a status string and an optional transport per request id in plain maps, bumping one
 * Compose state counter on each write so readers of revision recompose. Transitions overwrite the
 * status with fixed literals in any order; only assign stores a transport.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.common

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.alvevex.app.mainScreen.subScreens.cargo.chooseTransport.CargoTransportItem

class CargoAssignmentStore {
    /**
     * The maps aren't observable; only this counter triggers recomposition.
     */
    private var revisionState by mutableStateOf(0)
    private val statuses = mutableMapOf<String, String>()
    private val transports = mutableMapOf<String, CargoTransportItem>()

    val revision: Int get() = revisionState

    fun accept(id: String) {
        statuses[id] = "Accepted"
        revisionState++
    }

    fun assign(id: String, transport: CargoTransportItem) {
        statuses[id] = "Assigned"
        transports[id] = transport
        revisionState++
    }

    fun inTransit(id: String) {
        statuses[id] = "In-Transit"
        revisionState++
    }

    fun deliver(id: String) {
        statuses[id] = "Delivered"
        revisionState++
    }

    fun statusOf(id: String): String? = statuses[id]

    fun statusFor(id: String, fallback: String, vararg aliases: String): String {
        // The id is checked first, then the aliases in order: with "3" Assigned, statusFor("9",
        // "Pending", "3") gives "Assigned".
        return statuses[id] ?: aliases.firstNotNullOfOrNull { statuses[it] } ?: fallback
    }

    fun transportOf(id: String): CargoTransportItem? =
        transports[id]

    fun clear() {
        statuses.clear()
        transports.clear()
        revisionState++
    }
}
