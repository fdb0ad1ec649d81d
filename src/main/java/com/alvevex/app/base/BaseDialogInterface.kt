package com.alvevex.app.base

/**
 * What HandleDialogs asks the host to do: after an expired session, and when a guest chooses to
 * log in.
 */
interface BaseDialogInterface {
    fun moveToLogin()
    fun normalLoginRedirect()
}
