/*
 * Drives the whole app through Compose UI tests under Robolectric, from the role picker to the
 * dashboard, and checks each journey against the accounts, OTP codes and tokens recorded by the
 * server held in app. Each test seeds that server when it needs an account, sets App() as content,
 * taps by visible text, then checks the session kept by SharedPreferenceManager. Inputs are found
 * by position or by sitting inside a dialog, so the field order on each screen matters. The login
 * tests try a rejected attempt first, so the later success also shows that the failure left the
 * session logged out.
 */
package com.alvevex.app.authFLow.login.loginFlow

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.add_address
import alvevex.composeapp.generated.resources.continue_text
import alvevex.composeapp.generated.resources.create_new_account
import alvevex.composeapp.generated.resources.home
import alvevex.composeapp.generated.resources.login
import alvevex.composeapp.generated.resources.login_tab_email_password
import alvevex.composeapp.generated.resources.ok
import alvevex.composeapp.generated.resources.otp_verification
import alvevex.composeapp.generated.resources.send_otp
import alvevex.composeapp.generated.resources.signup
import alvevex.composeapp.generated.resources.validate_ph_no
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.alvevex.app.App
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.testing.AppTestRule
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** J2-J5 through the screens, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthJourneysTest {
    /**
     * Order 0 makes this the outer rule, so it is set up before the compose rule and torn down
     * after it.
     */
    @get:Rule(order = 0)
    val app = AppTestRule(apiServer = true)

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * A getter, so the manager is looked up in Koin's global context on each access inside a test,
     * not when the class is built.
     */
    private val prefs get() = GlobalContext.get().get<SharedPreferenceManager>()

    /**
     * getString is a suspend function, so it runs blocking; matching by resolved text keeps the
     * taps independent of the translation in use.
     */
    private fun str(res: StringResource) = runBlocking { getString(res) }

    /**
     * Polls for up to 10 000 ms until at least one node shows the text; waitUntil throws on
     * timeout, which fails the test.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Editable nodes in semantics order, so index 0 is the first input on the screen; adding or
     * moving a field shifts every index.
     */
    private fun field(index: Int): SemanticsNodeInteraction = compose.onAllNodes(hasSetTextAction())[index]

    /**
     * onNode needs exactly one match, so this holds only while the OTP dialog has a single text
     * input.
     */
    private fun otpField() = compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog()))

    @Test
    fun selectRoleOpensTheLoginOfThatRole() {
        compose.setContent { App() }
        compose.onNodeWithText("Cargo Office").performScrollTo().performClick()
        compose.onNodeWithText("Login as Cargo").assertExists()
        assertEquals("Cargo Office", prefs.getLoginType())
    }

    @Test
    fun phoneLoginWithOtpReachesTheDashboard() {
        app.server.addUser("Amine", "Haddad", "213", "555123456", "amine@example.com", "Secret@123")
        compose.setContent { App() }
        compose.onNodeWithText("Merchant").performScrollTo().performClick()

        // Five digits fail the phone check, so Send OTP shows the validation text instead of
        // opening the OTP step.
        field(0).performTextInput("55512")
        compose.onNodeWithText(str(Res.string.send_otp)).performClick()
        compose.onNodeWithText(str(Res.string.validate_ph_no)).assertExists()

        field(0).performTextReplacement("555123456")
        compose.onNodeWithText(str(Res.string.send_otp)).performClick()
        waitFor(str(Res.string.otp_verification))
        // The server records the code it issued for this number; !! fails the test if none was
        // sent.
        val code = app.server.lastCode("555123456")!!

        // Any code but the issued one must be rejected: 4821 becomes 4822, and 9999 maps to 1000
        // so the wrong code keeps four digits instead of becoming 10000.
        otpField().performTextInput(if (code == "9999") "1000" else (code.toInt() + 1).toString())
        compose.onNodeWithText(str(Res.string.continue_text)).performClick()
        waitFor("The OTP you entered is invalid.")
        compose.onNodeWithText(str(Res.string.ok)).performClick()
        assertFalse(prefs.isLoggedIn())

        // performTextReplacement clears the wrong code first; performTextInput would append to it.
        otpField().performTextReplacement(code)
        compose.onNodeWithText(str(Res.string.continue_text)).performClick()
        waitFor(str(Res.string.home))
        assertTrue(prefs.isLoggedIn())
        // The stored token must be one the server still counts as active, not merely a non-null
        // value.
        assertTrue(app.server.isTokenActive(prefs.getAccessToken()!!))
        assertEquals("amine@example.com", prefs.currentUser?.email)
        assertEquals("Marchant", prefs.getLoginType())
    }

    @Test
    fun emailLoginReachesTheDashboard() {
        app.server.addUser("Sara", "Mansouri", "213", "555987654", "sara@example.com", "secret1")
        compose.setContent { App() }
        compose.onNodeWithText("Transports").performScrollTo().performClick()
        compose.onNodeWithText(str(Res.string.login_tab_email_password)).performClick()
        field(0).performTextInput("sara@example.com")
        field(1).performTextInput("secret2")
        compose.onNodeWithText(str(Res.string.login)).performScrollTo().performClick()
        waitFor("The e-mail or password is incorrect.")
        assertFalse(prefs.isLoggedIn())

        field(1).performTextReplacement("secret1")
        compose.onNodeWithText(str(Res.string.login)).performScrollTo().performClick()
        waitFor(str(Res.string.home))
        assertTrue(prefs.isLoggedIn())
        assertTrue(app.server.isTokenActive(prefs.getAccessToken()!!))
        assertEquals("sara@example.com", prefs.currentUser?.email)
        assertEquals("Transport", prefs.getLoginType())
    }

    @Test
    fun registrationVerifiesTheCodeThenAddressThenDashboard() {
        compose.setContent { App() }
        compose.onNodeWithText("Customer").performScrollTo().performClick()
        compose.onNodeWithText(str(Res.string.create_new_account)).performScrollTo().performClick()
        // each field keeps its bottom spacing (16 dp) below its 50 dp box
        assertEquals(66f, (field(1).getBoundsInRoot().top - field(0).getBoundsInRoot().top).value, 1f)
        // Values go to fields 0 to 5 in on-screen order: first name, last name, e-mail, phone,
        // password, confirmation.
        listOf("Lina", "Benali", "lina@example.com", "661234567", "Strong@123", "Strong@123")
            .forEachIndexed { i, value -> field(i).performTextInput(value) }
        // Matching text and click action together picks the button even if the same text labels
        // another node.
        compose.onNode(hasText(str(Res.string.signup)) and hasClickAction()).performScrollTo().performClick()
        waitFor(str(Res.string.otp_verification))

        otpField().performTextInput(app.server.lastCode("661234567")!!)
        compose.onNodeWithText(str(Res.string.continue_text)).performClick()
        // Once the code is accepted the account exists on the server and the session is logged in
        // before any address is entered.
        waitFor(str(Res.string.add_address))
        assertNotNull(app.server.userByPhone("213", "661234567"))
        assertTrue(prefs.isLoggedIn())

        compose.onNodeWithText(str(Res.string.continue_text)).performClick()
        waitFor(str(Res.string.home))
        assertEquals("Customer", prefs.getLoginType())
        assertEquals("lina@example.com", prefs.currentUser?.email)
    }
}
