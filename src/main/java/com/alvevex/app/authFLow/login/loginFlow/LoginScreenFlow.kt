/*
 * Renders login for one role and drives it through LoginVm and OtpVM, both taken from the current
 * Koin scope. LoginVm holds the tab choice, field values, field and server errors and the
 * phone-login details; OtpVM holds the code typed into OtpDialog. The main button validates
 * through LoginVm, then calls either the phone login, whose follow-up is the dialog shown while
 * loginVm.showOtp is true, or the e-mail login, whose success callback opens the dashboard. Every
 * navigation passes a route string to newRoute.
 */
package com.alvevex.app.authFLow.login.loginFlow

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.alvevex.app.authFLow.login.cmsPages.CMS_Privacy_Policy
import com.alvevex.app.authFLow.login.cmsPages.CMS_Terms_Conditions
import com.alvevex.app.authFLow.login.AuthAccountType
import com.alvevex.app.authFLow.login.otpFlow.OtpVM
import com.alvevex.app.authFLow.login.registerFlow.AlvevexLogo
import com.alvevex.app.authFLow.login.selectRole.UserRoleType
import com.alvevex.app.authFlow.screen.login.LoginVm
import com.alvevex.app.common.LoginGradientButton
import com.alvevex.app.common.PhoneNumberFieldWithError
import com.alvevex.app.common.SimpleInputFieldWithError
import com.alvevex.app.common.SimplePasswordInputField
import com.alvevex.app.navigationControler.Screen
import com.alvevex.app.theme.TextSize14
import com.alvevex.app.theme.TextSize16
import com.alvevex.app.theme.TextSize24
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.black
import com.alvevex.app.theme.white
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.by_continuing_agree
import alvevex.composeapp.generated.resources.continue_as_guest
import alvevex.composeapp.generated.resources.create_new_account
import alvevex.composeapp.generated.resources.dont_have_account
import alvevex.composeapp.generated.resources.email_id
import alvevex.composeapp.generated.resources.enter_email_plz
import alvevex.composeapp.generated.resources.enter_mobile_no
import alvevex.composeapp.generated.resources.enter_valid_email
import alvevex.composeapp.generated.resources.login
import alvevex.composeapp.generated.resources.login_as
import alvevex.composeapp.generated.resources.login_tab_email_password
import alvevex.composeapp.generated.resources.login_tab_mobile
import alvevex.composeapp.generated.resources.login_to_continue
import alvevex.composeapp.generated.resources.password_not_valid
import alvevex.composeapp.generated.resources.passwords
import alvevex.composeapp.generated.resources.plz_enter_password
import alvevex.composeapp.generated.resources.plz_enter_phno
import alvevex.composeapp.generated.resources.plz_enter_valid_otp
import alvevex.composeapp.generated.resources.privacy_policy_str
import alvevex.composeapp.generated.resources.send_otp
import alvevex.composeapp.generated.resources.terms_of_service
import alvevex.composeapp.generated.resources.validate_ph_no
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.currentKoinScope

/**
 * Login for the role chosen on the role screen: by mobile number with a one-time code, or by
 * e-mail and password, as LoginVm does each.
 */
@Composable
fun LoginScreenFlow(type: String, newRoute: (String) -> Unit) {
    val koinScope = currentKoinScope()
    // remember keyed on koinScope keeps the same view model objects across recompositions and asks
    // the scope again only when the scope itself changes.
    val loginVm = remember(koinScope) { koinScope.get<LoginVm>() }
    val otpVM = remember(koinScope) { koinScope.get<OtpVM>() }

    // Runs when type first arrives and again when it changes, not on every recomposition.
    LaunchedEffect(type) { loginVm.bindRoleType(type) }

    // These messages are read here because stringResource is composable and cannot be called
    // inside the onClick lambda, where isFormValid receives them.
    val plzEnterPhno = stringResource(Res.string.plz_enter_phno)
    val validatePhNo = stringResource(Res.string.validate_ph_no)
    val enterEmailPlz = stringResource(Res.string.enter_email_plz)
    val enterValidEmail = stringResource(Res.string.enter_valid_email)
    val plzEnterPassword = stringResource(Res.string.plz_enter_password)
    val passwordNotValid = stringResource(Res.string.password_not_valid)
    val plzEnterValidOtp = stringResource(Res.string.plz_enter_valid_otp)

    // Status bar, navigation bar and keyboard padding wrap the whole list, so it shrinks above the
    // keyboard and the fields can still be scrolled into view.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
    ) {
        // The list has two items, the logo and one item holding the entire form, so the form
        // scrolls as a single block.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item { AlvevexLogo() }

            item {
                // The heading joins the login_as string, a space, and the label
                // UserRoleType.toolbarLabel gives for type.
                Text(
                    text = stringResource(Res.string.login_as) + " " + UserRoleType.toolbarLabel(type),
                    color = black,
                    style = TextSize24().bold()
                )
                Text(
                    text = stringResource(Res.string.login_to_continue),
                    color = black,
                    style = TextSize16()
                )
                Spacer(Modifier.height(20.dp))

                // Mobile / e-mail switch; switching clears the form.
                Row(modifier = Modifier.fillMaxWidth()) {
                    // selected is read from loginVm.accountType, so the highlight follows the view
                    // model; weight 1f on both tabs gives each half the row.
                    LoginTab(
                        text = stringResource(Res.string.login_tab_mobile),
                        selected = loginVm.accountType == AuthAccountType.Mobile,
                        modifier = Modifier.weight(1f),
                        onClick = { loginVm.switchAccountType(AuthAccountType.Mobile) }
                    )
                    LoginTab(
                        text = stringResource(Res.string.login_tab_email_password),
                        selected = loginVm.accountType == AuthAccountType.Email,
                        modifier = Modifier.weight(1f),
                        onClick = { loginVm.switchAccountType(AuthAccountType.Email) }
                    )
                }
                Spacer(Modifier.height(20.dp))

                // Only the active tab's fields are composed; the other tab's fields leave
                // composition, while their values stay in LoginVm.
                if (loginVm.accountType == AuthAccountType.Mobile) {
                    // The phone field reads left to right in every locale, as on the register screen.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        // Edits go back through updatePhoneNumberFieldOption, so the view model
                        // owns the number and country choice shown here.
                        PhoneNumberFieldWithError(
                            loginVm.phoneNumberFieldOption,
                            true,
                            stringResource(Res.string.enter_mobile_no),
                            loginVm.phoneNumberError
                        ) { loginVm.updatePhoneNumberFieldOption(it) }
                    }
                } else {
                    SimpleInputFieldWithError(
                        loginVm.email,
                        stringResource(Res.string.email_id),
                        loginVm.emailError
                    ) {
                        // Typing clears this field's error so an old message does not stay under a
                        // corrected value.
                        loginVm.email = it
                        loginVm.emailError = null
                    }
                    Spacer(Modifier.height(16.dp))
                    SimplePasswordInputField(
                        loginVm.password,
                        stringResource(Res.string.passwords),
                        loginVm.passwordError
                    ) {
                        // Same as for e-mail: any edit clears the password error.
                        loginVm.password = it
                        loginVm.passwordError = null
                    }
                }

                Spacer(Modifier.height(12.dp))
                // A null apiError becomes an empty string, because LoginErrorText takes a non-null
                // String.
                LoginErrorText(loginVm.apiError ?: "")
                Spacer(Modifier.height(8.dp))

                // The label is send_otp on the mobile tab and login on the e-mail tab, matching
                // the branch the click takes.
                LoginGradientButton(
                    stringResource(if (loginVm.accountType == AuthAccountType.Mobile) Res.string.send_otp else Res.string.login),
                    onClick = {
                        if (loginVm.isFormValid(
                                plz_enter_phno = plzEnterPhno,
                                validate_ph_no = validatePhNo,
                                enter_email_plz = enterEmailPlz,
                                enter_valid_email = enterValidEmail,
                                plz_enter_password = plzEnterPassword,
                                password_not_valid = passwordNotValid
                            )
                        ) {
                            // accountType is read again at click time, so the call matches the tab
                            // shown when the button was pressed.
                            if (loginVm.accountType == AuthAccountType.Mobile) {
                                // No success callback is passed for the phone login; what follows
                                // it is the OTP dialog below, shown while loginVm.showOtp is true.
                                loginVm.callLogInWithPhoneAPI()
                            } else {
                                // The e-mail login reaches the dashboard only through this
                                // callback.
                                loginVm.callLogInWithEmailAPI { newRoute(Screen.DashboardScreen.route) }
                            }
                        }
                    }
                )
                Spacer(Modifier.height(20.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = stringResource(Res.string.dont_have_account),
                        color = black,
                        style = TextSize14()
                    )
                    LinkText(stringResource(Res.string.create_new_account)) {
                        // registerRouteFor picks the sign-up route from the role this screen was
                        // opened for.
                        newRoute(registerRouteFor(type))
                    }
                }
                Spacer(Modifier.height(16.dp))
                LinkText(stringResource(Res.string.continue_as_guest)) {
                    // The guest path marks the user as not logged in before opening the dashboard.
                    loginVm.sharedPreferenceManager.loggedIn = false
                    newRoute(Screen.DashboardScreen.route)
                }
                Spacer(Modifier.height(24.dp))

                Text(
                    text = stringResource(Res.string.by_continuing_agree),
                    color = black,
                    style = TextSize14()
                )
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    LinkText(stringResource(Res.string.terms_of_service)) {
                        // The CMS route is built from the page constant, so terms and privacy
                        // share one screen route.
                        newRoute(Screen.CMSPages.createRoute(CMS_Terms_Conditions))
                    }
                    LinkText(stringResource(Res.string.privacy_policy_str)) {
                        newRoute(Screen.CMSPages.createRoute(CMS_Privacy_Policy))
                    }
                }
            }
        }
    }

    // The code is sent once the number passes the server; the dialog verifies it and logs in.
    if (loginVm.showOtp) {
        // targetMsg is "+" followed by the dial code and the number; for example, dial code "44"
        // and number "7000000000" give "+447000000000".
        OtpDialog(
            vm = otpVM,
            targetMsg = "+" + loginVm.loginDialCode + loginVm.loginPhone,
            onDismiss = { loginVm.showOtp = false },
            onResend = { otpVM.callResendOtpAPI(loginVm.loginDialCode, loginVm.loginPhone, loginVm.loginPurpose) },
            onVerify = {
                if (otpVM.checkIfValid(plzEnterValidOtp)) {
                    // Reached only when checkIfValid accepts the code. The same dial code, phone
                    // and purpose as the phone login go to the verify call, and its success
                    // callback hides the dialog before navigating.
                    otpVM.callOtpAPI(loginVm.loginDialCode, loginVm.loginPhone, loginVm.loginPurpose) {
                        loginVm.showOtp = false
                        newRoute(Screen.DashboardScreen.route)
                    }
                }
            }
        )
    }
}

/** Each role has its own sign-up route. */
private fun registerRouteFor(type: String): String = when (type) {
    // Each known role has its own sign-up route; any other type, an empty one included, falls to
    // the generic RegisterScreenFlow route.
    UserRoleType.Customer -> Screen.RegCustomerScreenFlow.route
    UserRoleType.CargoOffice -> Screen.RegCargoScreenFlow.route
    UserRoleType.Transports -> Screen.RegTrasportScreenFlow.route
    UserRoleType.Merchant -> Screen.RegMerchantScreenFlow.route
    else -> Screen.RegisterScreenFlow.route
}

/**
 * A selected tab is filled black with white text and an unselected one white with black text; the
 * border is drawn in both states, and indication null removes the press ripple.
 */
@Composable
private fun LoginTab(text: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .height(44.dp)
            .background(if (selected) black else white, RoundedCornerShape(12.dp))
            .border(1.dp, black, RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = if (selected) white else black, style = TextSize14().bold())
    }
}

/**
 * Bold clickable text with no ripple; the 4 dp side padding widens the tap area and spaces links
 * that share a row.
 */
@Composable
private fun LinkText(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        color = black,
        style = TextSize14().bold()
    )
}
