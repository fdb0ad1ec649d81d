/*
 * Wraps OtpDialog for a mobile number, passing the number as the dialog's target message.
 */
package com.alvevex.app.authFLow.login.otpFlow

import androidx.compose.runtime.Composable

@Composable
fun OtpBottomSheet(
    vm: OtpVM,
    mobileNumber: String,
    onDismiss: () -> Unit,
    onResendClick: () -> Unit,
    onSendOtpClick: () -> Unit,
) {

    // onSendOtpClick drives the dialog's verify action, and onResendClick its resend action.
    com.alvevex.app.authFLow.login.loginFlow.OtpDialog(
        vm,
        targetMsg=mobileNumber,
        onDismiss = onDismiss,
        onResend=
        onResendClick,
        onVerify = onSendOtpClick,
    )

}
