package com.alvevex.app.infoDialog

import android.content.Context
import com.alvevex.app.R

/**
 * What an InfoDialog shows: title, message, the texts of its buttons (the second one only when
 * twoButtons), and whom it tells which button was tapped.
 */
class InfoDialogViewModel(val twoButtons: Boolean, private val context: Context) {
    var title: String = ""
    var message: String = ""
    var yesText: String = context.getString(R.string.ok)
    var noText: String = context.getString(R.string.cancel)
    var infoDialogInterface: InfoDialogInterface? = null

    /**
     * The "location permission needed" texts, with Settings and Exit buttons.
     */
    fun locationPermissionRequired() {
        title = context.getString(R.string.location_permission_title)
        message = context.getString(R.string.location_permission_heading)
        yesText = context.getString(R.string.settings)
        noText = context.getString(R.string.exit)
    }
}
