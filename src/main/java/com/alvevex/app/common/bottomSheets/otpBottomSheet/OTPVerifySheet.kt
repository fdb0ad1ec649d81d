/*
 * Shows a bottom sheet where the user enters a four-digit code sent to their phone number, with a
 * countdown before a new code can be requested. OTPVerifySheet owns the countdown and resend flag
 * and reads and writes the code and sheet visibility on LoginVm. It passes all of this down as
 * values and callbacks to OTPVerifySheetContent, which draws the sheet and does not hold that
 * state itself. OtpResendRow ticks the countdown through the onReduceTime callback until it
 * reaches zero, then turns resend on. Resending resets the timer and repeats the phone login
 * request, while editing or dismissing clears the code and hides the sheet.
 */
package com.alvevex.app.common.bottomSheets.otpBottomSheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvevex.app.authFlow.screen.login.LoginVm
import com.alvevex.app.common.GradientShadowButton
import com.alvevex.app.common.OtpTextField
import com.alvevex.app.common.extensionFunctions.onClicked
import com.alvevex.app.extensionFunctions.addPlus
import com.alvevex.app.theme.Regular
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize16
import com.alvevex.app.theme.TextSize22
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.black
import com.alvevex.app.theme.white

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.close_action
import alvevex.composeapp.generated.resources.continue_text
import alvevex.composeapp.generated.resources.didnt_receive_otp
import alvevex.composeapp.generated.resources.edit_action
import alvevex.composeapp.generated.resources.ic_cloase
import alvevex.composeapp.generated.resources.ic_edit
import alvevex.composeapp.generated.resources.otp_enter_code_sent_to
import alvevex.composeapp.generated.resources.otp_verification
import alvevex.composeapp.generated.resources.resend_code

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

private val otpAccent = Color(0xFFC20A0F)
private val otpTextGray = Color(0xFF656565)
/**
 * Both gradient stops are the same color, so the button fill renders as one solid color.
 */
private val otpButtonGradient = Brush.horizontalGradient(
    listOf(Color(0xFF23367A), Color(0xFF23367A))
)
/**
 * This is an ARGB value with alpha 0x40, so the button shadow is partly transparent.
 */
private val otpButtonShadow = Color(0x400386FC)

/**
 * Holds the timer state and turns view-model fields into plain values and callbacks for the
 * stateless content below. The countdown starts at 60 seconds with resend off. Because the state
 * is held with remember, it resets whenever the sheet leaves composition and is shown again.
 */
@Composable
fun OTPVerifySheet(
    loginVm: LoginVm,
    onContinue: () -> Unit
) {
    var countdown by remember {
        mutableIntStateOf(60)
    }
    // Set to true by OtpResendRow once the countdown reaches zero, and set back to false by
    // onResend.
    var isResendEnabled by remember {
        mutableStateOf(false)
    }
    val phoneNumberData = loginVm.phoneNumberFieldOption
    // The destination string is the dial code passed through addPlus, a space, then the number. It
    // is only shown as text and is never sent anywhere from this sheet.
    val destination = phoneNumberData.dialCode.dialCode.addPlus() + " " + phoneNumberData.phoneNumber
    val keyboardController = LocalSoftwareKeyboardController.current
    // Both onDismiss and onEdit clear the code before hiding the sheet, so the next opening starts
    // with empty boxes. onResend sets countdown back to 60, which changes the key of
    // OtpResendRow's LaunchedEffect and restarts the per-second ticking. It also sets
    // isResendEnabled to false, so the countdown text reappears and the resend link stops
    // responding until the timer runs out again.
    OTPVerifySheetContent(
        destination = destination,
        otp = loginVm.otp,
        onOtpChange = { loginVm.otp = it },
        countdown = countdown,
        isResendEnabled = isResendEnabled,
        onDismiss = {
            loginVm.otp = ""
            loginVm.showOTPSheet = false
        },
        onReduceTime = { countdown -= it },
        onResendEnabledChange = { isResendEnabled = it },
        onResend = {
            keyboardController?.hide()
            loginVm.otp = ""
            countdown = 60
            isResendEnabled = false
            // The login request for the same number sends a new code.
            loginVm.callLogInWithPhoneAPI()
        },
        onEdit = {
            keyboardController?.hide()
            loginVm.otp = ""
            loginVm.showOTPSheet = false
        },
        onContinue = {
            keyboardController?.hide()
            onContinue()
        }
    )
}

/**
 * Draws the sheet purely from its parameters; each user action is reported upward through a
 * callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OTPVerifySheetContent(
    destination: String,
    otp: String,
    onOtpChange: (String) -> Unit,
    countdown: Int,
    isResendEnabled: Boolean,
    onDismiss: () -> Unit,
    onReduceTime: (Int) -> Unit,
    onResendEnabledChange: (Boolean) -> Unit,
    onResend: () -> Unit,
    onEdit: () -> Unit,
    onContinue: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()

    // Hides the keyboard, animates the sheet closed, and only then calls onDismiss, so the parent
    // stops showing the sheet after the animation finishes. Wrapping hide in runCatching means
    // onDismiss still runs if the suspended animation throws, for example when it is interrupted.
    fun dismissSheet(sheetState: SheetState) {
        scope.launch {
            keyboardController?.hide()
            runCatching { sheetState.hide() }
            onDismiss()
        }
    }

    // With skipPartiallyExpanded set, the sheet opens straight to full height and has no half-open
    // state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Swiping the sheet down or tapping outside it goes through dismissSheet, the same path the
    // close icon uses. The empty dragHandle lambda draws no handle.
    ModalBottomSheet(
        onDismissRequest = { dismissSheet(sheetState) },
        modifier = Modifier.fillMaxWidth(),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        containerColor = white,
        tonalElevation = 0.dp,
        dragHandle = {}
    ) {
        // imePadding comes before verticalScroll, so the content is pushed above the keyboard and
        // can still scroll when the remaining space is too short.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(white)
                .navigationBarsPadding()
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp)
                .padding(top = 22.dp, bottom = 20.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(Res.string.otp_verification),
                    color = black,
                    style = TextSize22().bold()
                )
                // Tapping the close icon goes through dismissSheet, the same animated dismiss path
                // as onDismissRequest.
                Box(
                    modifier = Modifier
                        .size(30.dp)
                        .clip(CircleShape)
                        .onClicked {
                            dismissSheet(sheetState)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(Res.drawable.ic_cloase),
                        contentDescription = stringResource(Res.string.close_action),
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }

            Spacer(modifier = Modifier.height(14.dp))
            Text(
                text = stringResource(Res.string.otp_enter_code_sent_to),
                color = otpTextGray,
                lineHeight = 20.sp,
                style = TextSize14().Regular()
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The style starts from the 16-size bold style but overrides the font size to
                // 19.sp.
                Text(
                    text = destination,
                    color = black,
                    lineHeight = 28.sp,
                    style = TextSize16().bold().copy(fontSize = 19.sp)
                )
                // The label and icon share one click target, so tapping either one calls onEdit.
                Row(
                    modifier = Modifier.onClicked { onEdit() },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        text = stringResource(Res.string.edit_action),
                        color = otpAccent,
                        style = TextSize14().bold()
                    )
                    Image(
                        painter = painterResource(Res.drawable.ic_edit),
                        contentDescription = stringResource(Res.string.edit_action),
                        modifier = Modifier.size(13.dp)
                    )
                }
            }

            Spacer(modifier = Modifier.height(24.dp))
            // Forces left-to-right layout so the digit boxes fill in the same order in
            // right-to-left locales.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // Non-digit characters are dropped before the value reaches the view model, so
                // input "12a4" is stored as "124". The second callback argument is ignored.
                OtpTextField(
                    otpText = otp,
                    otpCount = 4,
                    onOtpModified = { value, _ ->
                        onOtpChange(value.filter(Char::isDigit))
                    }
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
            // The countdown value and enabled flag come from the parent, and this row only reports
            // ticks and the zero point back up.
            OtpResendRow(
                countdown = countdown,
                isEnabled = isResendEnabled,
                onReduceTime = onReduceTime,
                onResendEnabledChange = onResendEnabledChange
            )

            Spacer(modifier = Modifier.height(24.dp))
            // Hides the keyboard, then hands off to onContinue. The entered code is not passed
            // along; the caller reads it from the view model.
            GradientShadowButton(
                heading = stringResource(Res.string.continue_text),
                gradient = otpButtonGradient,
                shadowColor = otpButtonShadow,
                textColor = white,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                clicked = {
                    keyboardController?.hide()
                    onContinue()
                }
            )

            Spacer(modifier = Modifier.height(18.dp))
            // This text acts as the resend link, but taps do nothing while isResendEnabled is
            // false.
            Text(
                text = stringResource(Res.string.didnt_receive_otp),
                modifier = Modifier
                    .fillMaxWidth()
                    .onClicked {
                        if (isResendEnabled) onResend()
                    },
                color = otpAccent,
                textAlign = TextAlign.Center,
                style = TextSize14().Regular()
            )
        }
    }
}

/**
 * Shows "resend in mm:ss" while resend is off and drives the timer forward. Once resend is enabled
 * it draws nothing.
 */
@Composable
private fun OtpResendRow(
    countdown: Int,
    isEnabled: Boolean,
    onReduceTime: (Int) -> Unit,
    onResendEnabledChange: (Boolean) -> Unit,
) {
    // Ticks the countdown down once per second; enables resend when it reaches zero.
    LaunchedEffect(countdown) {
        // Because countdown is the effect key, each decrement cancels and relaunches this block,
        // giving one tick per second. At 0 the block only enables resend. A reset to 60 changes
        // the key again, so ticking restarts.
        if (countdown > 0) {
            delay(1000L)
            onReduceTime(1)
        } else {
            onResendEnabledChange(true)
        }
    }

    // Splits the seconds into whole minutes and the remainder, so 75 gives 1 and 15 and is shown
    // as "01:15", and 9 is shown as "00:09".
    val minutes = countdown / 60
    val seconds = countdown % 60
    val timerText = "${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"

    if (!isEnabled) {
        // The two spans are joined with no separator, so any space before the time has to come
        // from the resend_code string.
        val countdownMessage = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = otpTextGray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            ) {
                append(stringResource(Res.string.resend_code))
            }

            withStyle(
                SpanStyle(
                    color = otpAccent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(timerText)
            }
        }
        Text(
            text = countdownMessage,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
}
