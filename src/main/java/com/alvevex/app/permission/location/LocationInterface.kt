package com.alvevex.app.permission.location

/**
 * Screen callbacks of LocationViewModel: a new fix is in userLocationUpdate, or location is off or
 * not permitted.
 */
interface LocationInterface {
    fun locationProvided()
    fun showTurnOnLocation()
}
