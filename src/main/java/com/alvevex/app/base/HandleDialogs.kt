/*
 * Shows the shared dialogs from CommonLoading state. Each condition is checked on its own, so more
 * than one dialog can be composed at once. Every close action writes back to that state, clearing
 * apiException or alertMessage or turning off showLogInPrompt, and the dialog leaves on the next
 * composition.
 */
package com.alvevex.app.base

import androidx.compose.runtime.Composable
import com.alvevex.app.common.dialogue.APIDialogInterface
import com.alvevex.app.common.dialogue.APIExceptionHandleDialog
import com.alvevex.app.common.dialogue.AlertMessageDialog
import com.alvevex.app.common.dialogue.LoadingDialog
import com.alvevex.app.common.dialogue.UiState
import com.alvevex.app.di.CommonLoading

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.cancel
import alvevex.composeapp.generated.resources.login
import alvevex.composeapp.generated.resources.ok
import alvevex.composeapp.generated.resources.please_login

import org.jetbrains.compose.resources.stringResource

/**
 * The app-wide dialogs driven by CommonLoading: a loading dialog while a call runs, the API error
 * (an expired session leads to moveToLogin), alert messages, and the log-in prompt for guests
 * (normalLoginRedirect).
 */
@Composable
fun HandleDialogs(commonLoading: CommonLoading, baseDialogInterface: BaseDialogInterface) {
    // The loading dialog stays while apiCall is UiState.Loading; it offers no dismiss action here.
    if (commonLoading.apiCall is UiState.Loading) {
        LoadingDialog()
    }
    if (commonLoading.apiException != null) {
        APIExceptionHandleDialog(commonLoading, object : APIDialogInterface {
            override fun simpleDismiss() {
                commonLoading.apiException = null
            }

            override fun showLogin() {
                // The error is cleared before moveToLogin so this dialog does not show again on
                // the way to login.
                commonLoading.apiException = null
                baseDialogInterface.moveToLogin()
            }
        })
    }
    commonLoading.alertMessage?.let { message ->
        AlertMessageDialog(
            message = message,
            positiveButtonText = stringResource(Res.string.ok),
            onDismiss = { commonLoading.alertMessage = null }
        )
    }
    // The prompt flag is cleared for both answers; only a true answer redirects.
    if (commonLoading.showLogInPrompt) {
        AlertMessageDialog(
            stringResource(Res.string.login),
            stringResource(Res.string.please_login),
            stringResource(Res.string.login),
            stringResource(Res.string.cancel),
            { login ->
                commonLoading.showLogInPrompt = false
                if (login) baseDialogInterface.normalLoginRedirect()
            }
        )
    }
}
