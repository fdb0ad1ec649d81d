/*
 * Callbacks an InfoDialog fires when its positive or negative button is tapped.
 */
package com.alvevex.app.infoDialog

interface InfoDialogInterface {
    fun onYesClicked()
    fun onNoClicked()
}
