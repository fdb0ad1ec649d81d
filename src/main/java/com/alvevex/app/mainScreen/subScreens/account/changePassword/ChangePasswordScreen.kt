/*
 * Change-password screen: three password fields on a rounded sheet over a navy backdrop, with a
 * fixed bottom bar that holds one error line and the submit button. Typing in a field stores the
 * text and clears only that field's error. Tapping the button runs validateChangePasswordForm,
 * which writes an error or null back into each field's state through three setter lambdas. Those
 * error states recompose both the fields and the bar. The fields hide their own error text, so the
 * bar line is the only place a message is read.
 */
package com.alvevex.app.mainScreen.subScreens.account.changePassword

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.alvevex.app.common.LoginGradientButton
import com.alvevex.app.common.SimplePasswordInputField
import com.alvevex.app.common.isValidPassword
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.theme.Regular
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize15
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.black
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.white

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.enter_here
import alvevex.composeapp.generated.resources.plz_enter_old_password
import alvevex.composeapp.generated.resources.plz_enter_password
import alvevex.composeapp.generated.resources.password_validation_message
import alvevex.composeapp.generated.resources.plz_confirm_password
import alvevex.composeapp.generated.resources.do_not_match
import alvevex.composeapp.generated.resources.old_password
import alvevex.composeapp.generated.resources.new_password
import alvevex.composeapp.generated.resources.confirm_password
import alvevex.composeapp.generated.resources.change_password

import org.jetbrains.compose.resources.stringResource

/**
 * The passwords and errors are held with remember, so they last across recompositions only while
 * this screen stays in composition. Leaving and coming back starts with empty fields and no
 * errors.
 */
@Composable
fun ChangePasswordFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // Only the top corners are rounded, so the sheet's bottom meets the screen edge square.
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    // stringResource is @Composable and cannot be called from the onClick lambda, so every message
    // the validator may need is resolved here, up front.
    val strEnterHere = stringResource(Res.string.enter_here)
    // These five strings are only the validator's error messages; field labels are resolved inline
    // where they are drawn.
    val strPlzEnterOldPassword = stringResource(Res.string.plz_enter_old_password)
    val strPlzEnterPassword = stringResource(Res.string.plz_enter_password)
    val strPasswordValidationMessage = stringResource(Res.string.password_validation_message)
    val strPlzConfirmPassword = stringResource(Res.string.plz_confirm_password)
    val strDoNotMatch = stringResource(Res.string.do_not_match)

    // Each field keeps its own error. A null error means the field has nothing to report.
    var oldPassword by remember { mutableStateOf("") }
    // The validator's setter lambdas write these three error states, and formErrorText is derived
    // from them on every recomposition.
    var oldPasswordError by remember { mutableStateOf<String?>(null) }
    var newPassword by remember { mutableStateOf("") }
    var newPasswordError by remember { mutableStateOf<String?>(null) }
    var confirmPassword by remember { mutableStateOf("") }
    var confirmPasswordError by remember { mutableStateOf<String?>(null) }

    // First non-blank field error, shown above the button
    val formErrorText = listOf(oldPasswordError, newPasswordError, confirmPasswordError).firstOrNull { !it.isNullOrBlank() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeNavy)
    ) {
        // Clipping the sheet's top corners lets the homeNavy box behind show through at the
        // rounded edges. imePadding shrinks this column while the keyboard is open, so the button
        // bar stays above the keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(sheetShape)
                .background(homeBg)
                .imePadding()
        ) {
            // weight(1f) gives the fields whatever height the bottom bar leaves, and they scroll
            // within it. The bar keeps its place however many lines the fields need.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = ChangePasswordHorizontalPadding,
                        top = ChangePasswordHorizontalPadding,
                        end = ChangePasswordHorizontalPadding,
                        bottom = 16.dp
                    )
            ) {
                // The error still marks this field, but showErrorText = false keeps its message
                // out of the field. For example, with old and confirm both failing, the bar shows
                // the old-password message; typing in the old field clears it and the bar moves on
                // to the confirm message.
                ChangePasswordLabeledField(
                    stringResource(Res.string.old_password),
                    content = {
                        SimplePasswordInputField(
                            value = oldPassword,
                            placeholder = strEnterHere,
                            error = oldPasswordError,
                            showErrorText = false,
                            onValueChange = {
                                oldPassword = it
                                oldPasswordError = null
                            },
                            bottomSpacing = ChangePasswordFieldSpacing
                        )
                    })

                Spacer(modifier = Modifier.height(4.dp))

                // This error is either the blank message or the rules message, chosen by the
                // validator in that order.
                ChangePasswordLabeledField(
                    stringResource(Res.string.new_password),
                    content = {
                        SimplePasswordInputField(
                            value = newPassword,
                            placeholder = strEnterHere,
                            error = newPasswordError,
                            showErrorText = false,
                            onValueChange = {
                                newPassword = it
                                newPasswordError = null
                            },
                            bottomSpacing = ChangePasswordFieldSpacing
                        )
                    })

                Spacer(modifier = Modifier.height(4.dp))

                // The mismatch error set here is not cleared by editing the new password, since
                // that only clears newPasswordError. It stays until this field is edited or the
                // form is submitted again.
                ChangePasswordLabeledField(
                    stringResource(Res.string.confirm_password),
                    content = {
                        SimplePasswordInputField(
                            value = confirmPassword,
                            placeholder = strEnterHere,
                            error = confirmPasswordError,
                            isLast = true,
                            showErrorText = false,
                            onValueChange = {
                                confirmPassword = it
                                confirmPasswordError = null
                            },
                            bottomSpacing = ChangePasswordFieldSpacing
                        )
                    })
            }

            // This bar sits outside the weighted scroll column, so it never scrolls away with the
            // fields.
            Column(modifier = Modifier.fillMaxWidth()) {
                // This 4dp strip fades from transparent to a faint black, drawing a shadow just
                // above the white button bar.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(Color.Transparent, ChangePasswordShadowSolid)
                            )
                        )
                )

                // navigationBarsPadding lifts the button above the system navigation bar. The 22dp
                // vertical padding leaves room for the error line drawn above the button.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                        .background(white)
                        .navigationBarsPadding()
                        .padding(horizontal = ChangePasswordHorizontalPadding, vertical = 22.dp)
                ) {
                    // The Box stacks this text over the button. The -20dp offset moves it up into
                    // the 22dp top padding, and offset does not change layout size, so showing an
                    // error never pushes the button down. Messages longer than one line are cut
                    // with an ellipsis.
                    if (!formErrorText.isNullOrBlank()) {
                        Text(
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .padding(horizontal = 8.dp)
                                .fillMaxWidth()
                                .offset(y = (-20).dp),
                            text = formErrorText,
                            color = ChangePasswordFieldErrorRed,
                            style = Regular(TextSize12()),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    // The validator reports back only through the three setter lambdas, which
                    // update the error states and so the bar.
                    LoginGradientButton(
                        text = stringResource(Res.string.change_password),
                        onClick = {
                            validateChangePasswordForm(
                                oldPassword = oldPassword,
                                newPassword = newPassword,
                                confirmPassword = confirmPassword,
                                strPlzEnterOldPassword = strPlzEnterOldPassword,
                                strPlzEnterPassword = strPlzEnterPassword,
                                strPasswordValidationMessage = strPasswordValidationMessage,
                                strPlzConfirmPassword = strPlzConfirmPassword,
                                strDoNotMatch = strDoNotMatch,
                                onOldPasswordError = { oldPasswordError = it },
                                onNewPasswordError = { newPasswordError = it },
                                onConfirmPasswordError = { confirmPasswordError = it }
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * Bold label, a 4dp gap, then whatever input the caller supplies, all at full width.
 */
@Composable
private fun ChangePasswordLabeledField(
    label: String,
    content: @Composable () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = label,
            color = black,
            style = bold(TextSize15())
        )
        Spacer(modifier = Modifier.height(4.dp))
        content()
    }
}

/**
 * Also used as the top padding of the fields column and the side padding of the button bar.
 */
private val ChangePasswordHorizontalPadding = 16.dp
/**
 * Passed to every password field as its bottomSpacing.
 */
private val ChangePasswordFieldSpacing = 8.dp
/**
 * Colour of the single error line in the button bar.
 */
private val ChangePasswordFieldErrorRed = Color(0xFFFF3131)
/**
 * An alpha of 0x1A is about 10% opacity.
 */
private val ChangePasswordShadowSolid = Color(0x1A000000)

/** Returns true when all fields pass validation; reports each field's error, or null when it passes. */
private fun validateChangePasswordForm(
    oldPassword: String,
    newPassword: String,
    confirmPassword: String,
    strPlzEnterOldPassword: String,
    strPlzEnterPassword: String,
    strPasswordValidationMessage: String,
    strPlzConfirmPassword: String,
    strDoNotMatch: String,
    onOldPasswordError: (String?) -> Unit,
    onNewPasswordError: (String?) -> Unit,
    onConfirmPasswordError: (String?) -> Unit,
): Boolean {
    // Every check runs, even after a failure, so all three fields get their error or null in a
    // single pass. A stale message is never left behind.
    var isValid = true
    // isBlank treats whitespace-only input the same as empty input.
    if (oldPassword.isBlank()) {
        onOldPasswordError(strPlzEnterOldPassword)
        isValid = false
    } else {
        // Passing null clears any message left from an earlier submit.
        onOldPasswordError(null)
    }

    // The blank check comes before isValidPassword, so an empty field gets the "enter password"
    // message rather than the rules message.
    if (newPassword.isBlank()) {
        onNewPasswordError(strPlzEnterPassword)
        isValid = false
    } else if (!newPassword.isValidPassword()) {
        // Reached only for non-blank input, so isValidPassword never sees an empty or
        // whitespace-only value.
        onNewPasswordError(strPasswordValidationMessage)
        isValid = false
    } else {
        onNewPasswordError(null)
    }

    // The confirm check does not depend on whether the new password passed. With new "" and
    // confirm "x", new gets the enter-password message and confirm gets do-not-match.
    if (confirmPassword.isBlank()) {
        onConfirmPasswordError(strPlzConfirmPassword)
        isValid = false
    } else if (newPassword != confirmPassword) {
        // Exact string comparison: "Pass1 " and "Pass1" differ, because trailing spaces and letter
        // case count.
        onConfirmPasswordError(strDoNotMatch)
        isValid = false
    } else {
        onConfirmPasswordError(null)
    }
    // False when any of the three checks failed. With old blank and the other two fine, the
    // callbacks receive (message, null, null) and the result is false.
    return isValid
}
