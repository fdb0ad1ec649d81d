/*
 * Shows a dialog for entering the code held in OtpVM. Typed digits go into vm.otp and clear
 * vm.otpError, which the line under the field shows. While vm.isCountdownActive is true the
 * remaining seconds are shown; otherwise a resend link calls onResend. The continue button only
 * calls onVerify, so checking and sending the code is the caller's job, and closing through
 * onDismiss is too.
 */
package com.alvevex.app.authFLow.login.loginFlow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.alvevex.app.authFLow.login.otpFlow.OtpVM
import com.alvevex.app.common.LoginGradientButton
import com.alvevex.app.common.OtpTextField
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize16
import com.alvevex.app.theme.TextSize22
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.black
import com.alvevex.app.theme.white
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.code_not_received
import alvevex.composeapp.generated.resources.continue_text
import alvevex.composeapp.generated.resources.otp_enter_code_sent_to
import alvevex.composeapp.generated.resources.otp_verification
import alvevex.composeapp.generated.resources.resend_code
import alvevex.composeapp.generated.resources.resend_otp
import alvevex.composeapp.generated.resources.sec
import org.jetbrains.compose.resources.stringResource

/**
 * Asks for the 4-digit code sent to [targetMsg]. Resend is offered once vm's countdown has run out.
 */
@Composable
fun OtpDialog(
    vm: OtpVM,
    targetMsg: String,
    onDismiss: () -> Unit,
    onResend: () -> Unit,
    onVerify: () -> Unit,
) {
    // The countdown starts when the dialog opens; a successful resend starts it again.
    LaunchedEffect(Unit) { vm.startCountdown() }

    // The dialog stays up only while the caller keeps composing it; back or an outside tap just
    // calls onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(white, RoundedCornerShape(24.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(Res.string.otp_verification),
                color = black,
                style = TextSize22().bold()
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(Res.string.otp_enter_code_sent_to),
                color = black,
                style = TextSize14()
            )
            Text(text = targetMsg, color = black, style = TextSize16().bold())
            Spacer(Modifier.height(20.dp))

            // Boxes are laid out left to right even in right-to-left locales, so the code reads in
            // the order it was typed.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // Non-digits are stripped before storing, so typing "1a2" stores "12"; otpCount 4
                // sets the number of boxes, and any edit clears the last error.
                OtpTextField(
                    otpText = vm.otp,
                    otpCount = 4,
                    onOtpModified = { value, _ ->
                        vm.otp = value.filter(Char::isDigit)
                        vm.otpError = null
                    }
                )
            }
            Spacer(Modifier.height(8.dp))
            // A null otpError becomes an empty string for LoginErrorText.
            LoginErrorText(vm.otpError ?: "")
            Spacer(Modifier.height(12.dp))

            if (vm.isCountdownActive) {
                // vm.countdown is read here, so each tick recomposes the text; with 30 seconds
                // left it shows the resend_code string, 30, a space and the sec string.
                Text(
                    text = stringResource(Res.string.resend_code) + vm.countdown + " " + stringResource(Res.string.sec),
                    color = black,
                    style = TextSize14()
                )
            } else {
                Text(
                    text = stringResource(Res.string.code_not_received),
                    color = black,
                    style = TextSize14()
                )
                // The resend link has no ripple; the resend request itself is up to the caller's
                // onResend.
                Text(
                    text = stringResource(Res.string.resend_otp),
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onResend
                    ),
                    color = black,
                    style = TextSize14().bold()
                )
            }
            Spacer(Modifier.height(20.dp))

            // The button only forwards to onVerify; no check happens inside the dialog.
            LoginGradientButton(stringResource(Res.string.continue_text), onClick = onVerify)
        }
    }
}
