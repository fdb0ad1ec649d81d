/*
 * Checks the rules under login and sign-up at two levels: view models taken straight from Koin,
 * and the full app driven through Compose. The form tests give isFormValid a distinct tag for each
 * error so every assertion shows which check fired, then correct one field at a time to walk the
 * checks in order. The OTP tests move time with AppTestRule.advance or the compose main clock and
 * read issued codes back from the server held in app. The last test shows a server refusal
 * surfacing as text on the login screen.
 */
package com.alvevex.app.authFLow.login.loginFlow

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.continue_text
import alvevex.composeapp.generated.resources.didnt_receive_otp
import alvevex.composeapp.generated.resources.home
import alvevex.composeapp.generated.resources.ok
import alvevex.composeapp.generated.resources.otp_verification
import alvevex.composeapp.generated.resources.resend_otp
import alvevex.composeapp.generated.resources.send_otp
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.alvevex.app.App
import com.alvevex.app.authFLow.login.AuthAccountType
import com.alvevex.app.authFLow.login.otpFlow.OtpVM
import com.alvevex.app.authFlow.screen.login.LoginVm
import com.alvevex.app.authFlow.screen.login.RegisterVm
import com.alvevex.app.common.bottomSheets.otpBottomSheet.OTPVerifySheet
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.testing.AppTestRule
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The rules the login and sign-up jobs rest on: validation, the OTP countdown and resend, server errors. */
@RunWith(RobolectricTestRunner::class)
class AuthRulesTest {
    /**
     * Outer rule: set up before the compose rule and torn down after it.
     */
    @get:Rule(order = 0)
    val app = AppTestRule(apiServer = true)

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    private fun str(res: StringResource) = runBlocking { getString(res) }

    /**
     * Fails the test if no node shows the text within 10 000 ms.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun registerFormStopsAtTheFirstBadFieldInOrder() {
        val vm = GlobalContext.get().get<RegisterVm>()
        // Each argument is the message stored for one failed check; the tags name the check, so an
        // assertion on an error field tells which rule stopped validation.
        fun valid() = vm.isFormValid("first", "last", "email", "emailForm", "phone", "phoneForm", "password", "passwordRule", "confirm", "mismatch")

        // With every field empty only the first-name error is set, so checking stops at the first
        // failure.
        assertFalse(valid()); assertEquals("first", vm.firstNameError)
        vm.firstName = "Lina"
        // Each call clears errors that no longer apply: first name now passes and its error is
        // null.
        assertFalse(valid()); assertEquals("last", vm.lastNameError); assertNull(vm.firstNameError)
        vm.lastName = "Benali"; vm.email = "lina@"
        assertFalse(valid()); assertEquals("emailForm", vm.emailError)
        vm.email = "lina@example.com"
        // The phone lives in a copied options object, so the number is changed by replacing the
        // whole value.
        vm.phoneNumberFieldOption = vm.phoneNumberFieldOption.copy(phoneNumber = "66123")
        assertFalse(valid()); assertEquals("phoneForm", vm.phoneNumberError)
        // An all-lowercase word fails the password rule; Strong@123 below passes it.
        vm.phoneNumberFieldOption = vm.phoneNumberFieldOption.copy(phoneNumber = "661234567"); vm.password = "weakpassword"
        assertFalse(valid()); assertEquals("passwordRule", vm.passwordError)
        // Strong@12 differs from Strong@123 by one character, enough for the mismatch error.
        vm.password = "Strong@123"; vm.confirmPassword = "Strong@12"
        assertFalse(valid()); assertEquals("mismatch", vm.confirmPasswordError)
        vm.confirmPassword = "Strong@123"
        assertTrue(valid())
    }

    @Test
    fun loginFormChecksOnlyTheChosenMode() {
        val vm = GlobalContext.get().get<LoginVm>()
        // Only phone, e-mail and password checks exist here, and which of them run depends on the
        // selected account type.
        fun valid() = vm.isFormValid("phone", "phoneForm", "email", "emailForm", "password", "passwordRule")

        // Phone mode is the starting mode, so the empty number fails first.
        assertFalse(valid()); assertEquals("phone", vm.phoneNumberError)
        vm.updatePhoneNumberFieldOption(vm.phoneNumberFieldOption.copy(phoneNumber = "55512"))
        assertFalse(valid()); assertEquals("phoneForm", vm.phoneNumberError)
        // Six digits pass the login phone check where five failed.
        vm.updatePhoneNumberFieldOption(vm.phoneNumberFieldOption.copy(phoneNumber = "555123"))
        assertTrue(valid())

        // After switching to e-mail the valid phone no longer counts, and the empty e-mail fails
        // first.
        vm.switchAccountType(AuthAccountType.Email)
        assertFalse(valid()); assertEquals("email", vm.emailError)
        vm.email = "sara@example"
        assertFalse(valid()); assertEquals("emailForm", vm.emailError)
        // Five characters fail the login password check; six pass below.
        vm.email = "sara@example.com"; vm.password = "12345"
        assertFalse(valid()); assertEquals("passwordRule", vm.passwordError)
        vm.password = "123456"
        assertTrue(valid())
    }

    @Test
    fun otpCountdownGatesResendWhichSendsANewCode() {
        // A restart while the countdown runs must not make it tick twice a second.
        val otpVm = GlobalContext.get().get<OtpVM>()
        // Worked case: start at 60, restart after 500 ms, then advance 1000 ms. A single timer
        // from the restart ticks once, at 1500 ms, giving 59; a timer left from the first start
        // would also tick at 1000 ms, giving 58.
        otpVm.startCountdown()
        AppTestRule.advance(500)
        otpVm.startCountdown()
        AppTestRule.advance(1000)
        assertEquals(59, otpVm.countdown)

        app.server.addUser("Amine", "Haddad", "213", "555123456", "amine@example.com", "Secret@123")
        compose.setContent { App() }
        compose.onNodeWithText("Merchant").performScrollTo().performClick()
        compose.onNode(hasSetTextAction()).performTextInput("555123456")
        compose.onNodeWithText(str(Res.string.send_otp)).performClick()
        waitFor(str(Res.string.otp_verification))
        // A fresh countdown shows 60 seconds and hides the resend link until it ends.
        compose.onNodeWithText("Resend code in 60 sec").assertExists()
        assertTrue(compose.onAllNodesWithText(str(Res.string.resend_otp)).fetchSemanticsNodes().isEmpty())

        // 61 000 ms passes the 60 s countdown, so the resend link appears.
        AppTestRule.advance(61_000)
        compose.onNodeWithText(str(Res.string.resend_otp)).performClick()
        waitFor("A new OTP was sent to +213 555123456.")
        compose.onNodeWithText(str(Res.string.ok)).performClick()
        // Resending restarts the countdown at 60.
        compose.onNodeWithText("Resend code in 60 sec").assertExists()

        // lastCode now returns the code from the resend, and the login accepts it.
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput(app.server.lastCode("555123456")!!)
        compose.onNodeWithText(str(Res.string.continue_text)).performClick()
        waitFor(str(Res.string.home))
        assertTrue(GlobalContext.get().get<SharedPreferenceManager>().isLoggedIn())
    }

    @Test
    fun otpSheetResendAsksForANewCode() {
        app.server.addUser("Amine", "Haddad", "213", "555123456", "amine@example.com", "Secret@123")
        val loginVm = GlobalContext.get().get<LoginVm>()
        loginVm.updatePhoneNumberFieldOption(loginVm.phoneNumberFieldOption.copy(phoneNumber = "555123456"))
        // The sheet is shown alone with a view model that already holds a valid number, so its
        // resend link works without the rest of the app.
        compose.setContent { OTPVerifySheet(loginVm) {} }
        // Time moves on the compose clock here, not with AppTestRule.advance, to get past the
        // sheet's wait.
        compose.mainClock.advanceTimeBy(61_000)
        // No code exists yet, so one seen after the tap can only come from the resend.
        assertNull(app.server.lastCode("555123456"))
        compose.onNodeWithText(str(Res.string.didnt_receive_otp)).performClick()
        compose.waitUntil(10_000) { app.server.lastCode("555123456") != null }
    }

    @Test
    fun serverRejectionOfTheNumberShowsOnTheLoginScreen() {
        compose.setContent { App() }
        compose.onNodeWithText("Customer").performScrollTo().performClick()
        compose.onNode(hasSetTextAction()).performTextInput("555000111")
        compose.onNodeWithText(str(Res.string.send_otp)).performClick()
        // The message shows the number with the +213 dial code, and the OTP step must not open
        // after the refusal.
        waitFor("No account is registered with +213 555000111. Please sign up first.")
        assertTrue(compose.onAllNodesWithText(str(Res.string.otp_verification)).fetchSemanticsNodes().isEmpty())
    }
}
