/*
 * Builds the sign-up screen: a skip button, a scrolling form whose values and error messages live
 * in RegisterVm, a sign-up button, a link to the login flow, and an OTP dialog composed on top.
 * Each field writes its input into a RegisterVm property through onValueChange and reads it back
 * on recomposition. Sign-up calls callRegisterAPI only when RegisterVm.isFormValid passes, and the
 * dialog is shown whenever registerVm.showOtp is true. OTP checks go through OtpVM with the dial
 * code, phone and purpose held in RegisterVm, and success leaves through newRoute to the address
 * screen.
 */
package com.alvevex.app.authFLow.login.registerFlow

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.alvevex.app.authFLow.login.loginFlow.LoginErrorText
import com.alvevex.app.authFLow.login.loginFlow.OtpDialog
import com.alvevex.app.authFLow.login.otpFlow.OtpVM
import com.alvevex.app.authFlow.screen.login.RegisterVm
import com.alvevex.app.common.MainButton3
import com.alvevex.app.common.SimpleInputFieldWithError
import com.alvevex.app.common.PhoneNumberFieldWithError
import com.alvevex.app.common.SimplePasswordInputField
import com.alvevex.app.common.simpleInputFieldBackground
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.navigationControler.Screen
import com.alvevex.app.theme.TextSize12
import com.alvevex.app.theme.TextSize16
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.black
import com.alvevex.app.theme.white
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.plz_enter_f_name
import alvevex.composeapp.generated.resources.plz_enter_l_name
import alvevex.composeapp.generated.resources.enter_email_plz
import alvevex.composeapp.generated.resources.enter_valid_email
import alvevex.composeapp.generated.resources.plz_enter_phno
import alvevex.composeapp.generated.resources.validate_ph_no
import alvevex.composeapp.generated.resources.plz_enter_password
import alvevex.composeapp.generated.resources.password_validation_message
import alvevex.composeapp.generated.resources.plz_confirm_password
import alvevex.composeapp.generated.resources.do_not_match
import alvevex.composeapp.generated.resources.plz_enter_valid_otp
import alvevex.composeapp.generated.resources.skip
import alvevex.composeapp.generated.resources.f_name
import alvevex.composeapp.generated.resources.l_name
import alvevex.composeapp.generated.resources.email_id
import alvevex.composeapp.generated.resources.enter_mobile_no
import alvevex.composeapp.generated.resources.passwords
import alvevex.composeapp.generated.resources.confirm_password
import alvevex.composeapp.generated.resources.signup
import alvevex.composeapp.generated.resources.already_have_account
import alvevex.composeapp.generated.resources.login
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.currentKoinScope
import kotlinx.coroutines.launch

@Composable
fun RegisterScreenFlow(newRoute: (String) -> Unit) {
    val koinScope = currentKoinScope()
    // Keying remember on koinScope fetches each dependency once and reuses it across
    // recompositions; a different scope would fetch fresh instances and drop the form state held
    // in the old RegisterVm.
    val registerVm = remember(koinScope) { koinScope.get<RegisterVm>() }
    val otpVM = remember(koinScope) { koinScope.get<OtpVM>() }
    val sharedPreferenceManager = remember(koinScope) { koinScope.get<SharedPreferenceManager>() }

    val scope = rememberCoroutineScope()


    // stringResource is a composable call, so it cannot run inside the onClick lambdas below; the
    // messages are resolved here during composition and captured by those lambdas instead.
    val plzEnterFName = stringResource(Res.string.plz_enter_f_name)
    val plzEnterLName = stringResource(Res.string.plz_enter_l_name)
    val enterEmailPlz = stringResource(Res.string.enter_email_plz)
    val enterValidEmail = stringResource(Res.string.enter_valid_email)
    val plzEnterPhno = stringResource(Res.string.plz_enter_phno)
    val validatePhNo = stringResource(Res.string.validate_ph_no)
    val plzEnterPassword = stringResource(Res.string.plz_enter_password)
    val passwordValidationMessage = stringResource(Res.string.password_validation_message)
    val plzConfirmPassword = stringResource(Res.string.plz_confirm_password)
    val doNotMatch = stringResource(Res.string.do_not_match)
    val plzEnterValidOtp = stringResource(Res.string.plz_enter_valid_otp)

    // imePadding comes after the system-bar paddings, so the form is lifted above the soft
    // keyboard as well as kept clear of the status and navigation bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),

        ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The border is applied before clickable and padding, so the rounded outline surrounds
            // the padded area and the whole padded pill receives taps; indication = null turns off
            // the ripple.
            Text(
                text = stringResource(Res.string.skip),
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = black,
                        shape = RoundedCornerShape(50)
                    ).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            sharedPreferenceManager.loggedIn = false
                            newRoute(Screen.DashboardScreen.route)
                        }
                    )
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                color = black,
                style = TextSize12()
            )
        }

        // The column fills all space left under the skip row and scrolls, so the form stays
        // reachable when the keyboard shrinks the screen.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally

        ) {

            item {
                AlvevexLogo()
            }
            item(content = ComposableSingletons.signUpHeader)

            item {
                // Every field follows the same pattern: the value and error come from RegisterVm,
                // and each edit stores the new text and clears that field's error, so a validation
                // message disappears as soon as the user starts correcting it.
                SimpleInputFieldWithError(
                    value = registerVm.firstName,
                    placeholder = stringResource(Res.string.f_name),
                    error = registerVm.firstNameError,
                    backgroundColor = simpleInputFieldBackground,
                    onValueChange =
                        {
                            registerVm.firstName = it
                            registerVm.firstNameError = null
                        },
                )


                SimpleInputFieldWithError(
                    value = registerVm.lastName,
                    placeholder = stringResource(Res.string.l_name),
                    error = registerVm.lastNameError,
                    backgroundColor = simpleInputFieldBackground,
                    onValueChange =
                        {
                            registerVm.lastName = it
                            registerVm.lastNameError = null
                        },
                )

                SimpleInputFieldWithError(
                    value = registerVm.email,
                    placeholder = stringResource(Res.string.email_id),
                    error = registerVm.emailError,
                    backgroundColor = simpleInputFieldBackground,
                    onValueChange =
                        {
                            registerVm.email = it
                            registerVm.emailError = null
                        },
                )

                // Layout direction is forced to left-to-right only around the phone field, so the
                // dial code and digits keep their order even when the app runs in a right-to-left
                // locale.
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Ltr,
                ) {
                    // Instead of a plain string, this field edits the whole phoneNumberFieldOption
                    // object; RegisterVm keeps it as one value and the field hands a replacement
                    // back on each change.
                    PhoneNumberFieldWithError(
                        phoneNumberFieldOption = registerVm.phoneNumberFieldOption,
                        placeholder = stringResource(Res.string.enter_mobile_no),
                        error = registerVm.phoneNumberError,
                        backgroundColor = simpleInputFieldBackground,
                        onValueChange =
                            {
                                registerVm.phoneNumberFieldOption = it
                                registerVm.phoneNumberError = null
                            },
                    )
                }

                Spacer(Modifier.height(16.dp))

                SimplePasswordInputField(
                    value = registerVm.password,
                    placeholder = stringResource(Res.string.passwords),
                    error = registerVm.passwordError,
                    backgroundColor = simpleInputFieldBackground,
                    onValueChange =
                        {
                            registerVm.password = it
                            registerVm.passwordError = null
                        }
                )

                Spacer(Modifier.height(16.dp))
                SimplePasswordInputField(
                    value = registerVm.confirmPassword,
                    placeholder = stringResource(Res.string.confirm_password),
                    error = registerVm.confirmPasswordError,
                    showVisibilityToggle = true,
                    backgroundColor = simpleInputFieldBackground,
                    onValueChange =
                        {
                            registerVm.confirmPassword = it
                            registerVm.confirmPasswordError = null
                        },
                )

                Spacer(Modifier.height(12.dp))
                // When apiError is null, an empty string is passed, so LoginErrorText always
                // receives a string.
                LoginErrorText(registerVm.apiError ?: "")
                Spacer(Modifier.height(8.dp))
                // Validation and the API call are chained here: callRegisterAPI runs only when
                // isFormValid returns true. If validation fails, the per-field error properties it
                // may set are the ones the fields above read back.
                MainButton3(
                    text = stringResource(Res.string.signup),
                    onClick = {

                        if (registerVm.isFormValid(plz_enter_f_name = plzEnterFName,
                                plz_enter_l_name = plzEnterLName,
                                enter_email_plz = enterEmailPlz,
                                enter_valid_email = enterValidEmail,
                                plz_enter_phno = plzEnterPhno,
                                validate_ph_no = validatePhNo,
                                plz_enter_password = plzEnterPassword,
                                password_validation_message = passwordValidationMessage,
                                plz_confirm_password = plzConfirmPassword,
                                do_not_match = doNotMatch
                            )) {
                            registerVm.callRegisterAPI()
                        }

                    }
                )
                Spacer(Modifier.height(20.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(Res.string.already_have_account),
                        color = black,
                        style = TextSize16()
                    )
                    // This link sends the user to role selection rather than directly to a login
                    // screen, through the same newRoute callback the skip button uses.
                    Text(
                        text = stringResource(Res.string.login),
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { newRoute(Screen.SelectRoleScreenFlow.route) }
                        ),
                        color = black,
                        style = TextSize16().bold()
                    )
                }


            }
        }

    }

    // The dialog is composed after the Column and outside it, so it is layered over the form and
    // depends only on showOtp, not on scroll position.
    if (registerVm.showOtp) {
        OtpDialog(
            vm = otpVM,
            targetMsg = "+" + registerVm.registerDialCode + registerVm.registerPhone,
            onDismiss = { registerVm.showOtp = false },
            onResend = { otpVM.callResendOtpAPI(registerVm.registerDialCode, registerVm.registerPhone,registerVm.registerPurpose) },
            onVerify = {

                scope.launch {

                    // callOtpAPI is reached only when checkIfValid returns true for the entered
                    // code; otherwise nothing is sent, and the message resolved earlier is handed
                    // over for OtpVM to use.
                    if (otpVM.checkIfValid(plzEnterValidOtp)) {
                        otpVM.callOtpAPI(registerVm.registerDialCode,registerVm.registerPhone,registerVm.registerPurpose){
                            // The success callback hides the dialog first and then navigates, so
                            // the dialog is no longer showing when the screen moves on to address
                            // entry.
                            registerVm.showOtp = false
                            newRoute(Screen.AddAddressScreenFlow.route)
                        }
                    }
                }

            }
        )
    }
}
