/*
 * Two callbacks that a dialog calls on the screen that hosts it.
 */
package com.alvevex.app.common.dialogue

/**
 * Callbacks of APIExceptionHandleDialog.
 */
interface APIDialogInterface {
    fun simpleDismiss()
    fun showLogin()
}
