/*
 * Exercises the account area: the role-dependent profile header and the routes its menu hands out,
 * profile editing against the local API server with phone-code checks and address picking, the
 * change-password and help-and-support form checks, and logout. AppTestRule(apiServer = true)
 * supplies the server behind app.server. loggedInAtServer posts credentials to it and keeps the
 * returned token, role and logged-in flag in the preferences before App() is composed. Server
 * answers arrive off the main thread, so waitFor polls the composition instead of relying on
 * waitForIdle alone. The last test builds AccountVM from the Koin stores and checks that logout
 * empties each store it was given.
 */
package com.alvevex.app.mainScreen.subScreens.account

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.add_address
import alvevex.composeapp.generated.resources.cargo_company
import alvevex.composeapp.generated.resources.change_password
import alvevex.composeapp.generated.resources.continue_text
import alvevex.composeapp.generated.resources.do_not_match
import alvevex.composeapp.generated.resources.edit_profile
import alvevex.composeapp.generated.resources.help_and_support
import alvevex.composeapp.generated.resources.logout
import alvevex.composeapp.generated.resources.logout_confirmation_message
import alvevex.composeapp.generated.resources.my_profile
import alvevex.composeapp.generated.resources.ok
import alvevex.composeapp.generated.resources.password_validation_message
import alvevex.composeapp.generated.resources.plz_enter_enquiry
import alvevex.composeapp.generated.resources.plz_enter_old_password
import alvevex.composeapp.generated.resources.plz_enter_password
import alvevex.composeapp.generated.resources.plz_enter_subject
import alvevex.composeapp.generated.resources.privacy_policy_str
import alvevex.composeapp.generated.resources.role_customer
import alvevex.composeapp.generated.resources.role_merchant
import alvevex.composeapp.generated.resources.role_transport
import alvevex.composeapp.generated.resources.send_message
import alvevex.composeapp.generated.resources.send_otp
import alvevex.composeapp.generated.resources.terms_and_conditions
import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.alvevex.app.App
import com.alvevex.app.chooseLocation.onlyLocation.OnlyLocationPickerActivity
import com.alvevex.app.di.CommonLoading
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.mainScreen.UserModel
import com.alvevex.app.mainScreen.subScreens.account.changePassword.ChangePasswordFlow
import com.alvevex.app.mainScreen.subScreens.account.helpSupport.HelpAndSupportFlow
import com.alvevex.app.mainScreen.subScreens.cargo.common.CargoAssignmentStore
import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.BookShipmentDraftStore
import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.BookShipmentItem
import com.alvevex.app.mainScreen.subScreens.merchant.marketPlace.MarketPlaceFavoriteStore
import com.alvevex.app.models.auth.SingleUserModel
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.shared.map.LocationPicked
import com.alvevex.app.testing.AppTestRule
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class AccountJobsTest {
    @get:Rule(order = 0)
    val app = AppTestRule(apiServer = true)

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * A getter, so each use builds a fresh SharedPreferenceManager; the tests rely on writes made
     * through one instance being read by the next.
     */
    private val prefs get() = SharedPreferenceManager(AppTestRule.context())

    private fun str(res: StringResource) = runBlocking { getString(res) }

    private fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    /** Waits for an answer of the API stand-in to reach the screen. */
    private fun waitFor(text: String) {
        // Up to 200 rounds with a 50 ms pause, about ten seconds plus idle time, before giving up.
        repeat(200) {
            // waitForIdle covers only the UI side, and an HTTP reply can land later, hence the
            // sleep between checks.
            compose.waitForIdle()
            if (count(text) > 0) return
            Thread.sleep(50)
        }
        // Reached only on timeout, where this assertion fails with the usual missing-node message.
        compose.onNodeWithText(text).assertExists()
    }

    /** Logs the user in at the API stand-in, as the login screens would, and keeps the session. */
    private fun loggedInAtServer(email: String, password: String, role: String) {
        // Both values are URL-encoded so that @ and # survive in the query string; for example,
        // Secret#123 is sent as Secret%23123.
        val query = "email=${URLEncoder.encode(email, "UTF-8")}&password=${URLEncoder.encode(password, "UTF-8")}"
        val connection = URL("${app.server.baseUrl}/auth/login_with_email?$query").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        // Reading inputStream sends the POST, and an error status throws here and fails the test
        // at once.
        val body = connection.inputStream.bufferedReader().readText()
        // The token sits under oData.token in the JSON reply; each !! stops the test immediately
        // if a key is missing.
        val token = Json.parseToJsonElement(body).jsonObject["oData"]!!.jsonObject["token"]!!.jsonPrimitive.content
        prefs.run { setAccessToken(token); setLoginType(role); setLoggedIn(true) }
    }

    @Test
    fun accountHeaderFollowsTheRoleAndTheMenuOpensEachScreen() {
        val routes = mutableListOf<String>()
        // Every role switch below writes the preferences first and then this state, so the rebuilt
        // screen finds the new role already stored.
        var role by mutableStateOf("Customer")
        prefs.setLoginType(role)
        compose.setContent {
            val dashboardViewModel = koinViewModel<DashboardViewModel>()
            // key(role) discards the old AccountScreenFlow and its remembered state on each
            // change, so the header is built fresh for the stored role.
            key(role) { AccountScreenFlow(dashboardViewModel) { routes += it } }
        }
        compose.onNodeWithText("John Doe").assertExists()
        compose.onNodeWithText(str(Res.string.role_customer)).assertExists()
        compose.onNodeWithText("(300+) ratings").assertDoesNotExist()

        // Each triple gives the stored role, the badge it should show, and how many Entrepreneur
        // tags appear: one for Transport, none for Cargo Office.
        listOf(
            Triple("Transport", Res.string.role_transport, 1),
            Triple("Cargo Office", Res.string.cargo_company, 0),
        ).forEach { (type, badge, entrepreneurTags) ->
            prefs.setLoginType(type)
            role = type
            compose.onNodeWithText("Algeria Cargo Hub").assertExists()
            compose.onNodeWithText(str(badge)).assertExists()
            compose.onNodeWithText("(300+) ratings").assertExists()
            assertEquals(entrepreneurTags, count("Entrepreneur"))
        }
        prefs.setLoginType("Marchant")
        role = "Marchant"
        compose.onNodeWithText("John Doe").assertExists()
        compose.onNodeWithText(str(Res.string.role_merchant)).assertExists()

        // performScrollTo brings each row into view before the click, since the menu can run past
        // the screen.
        listOf(
            str(Res.string.edit_profile), str(Res.string.change_password), "Wishlist",
            str(Res.string.help_and_support), str(Res.string.terms_and_conditions), str(Res.string.privacy_policy_str)
        ).forEach { compose.onNodeWithText(it).performScrollTo().performClick() }
        // Routes are compared in tap order; the two CMS entries produce a CMSPages route with a
        // page segment instead of a DashboardSubScreen route.
        compose.runOnIdle {
            assertEquals(
                listOf(
                    DashboardSubScreen.LaunchEditProfileFlow.route, DashboardSubScreen.LaunchChangePasswordFlow.route,
                    DashboardSubScreen.LaunchWishlistFlow.route, DashboardSubScreen.LaunchHelpSupportFlow.route,
                    "CMSPages/terms-and-conditions", "CMSPages/privacy-policy"
                ),
                routes
            )
        }
    }

    @Test
    fun editProfileShowsTheApisProfileAndVerifiesThePhoneWithItsCode() {
        // The user is registered on the server first, so the login below returns a real session
        // whose profile the screen can load.
        app.server.addUser("Amina", "Benali", "213", "555123456", "amina@mail.example", "Secret#123")
        loggedInAtServer("amina@mail.example", "Secret#123", "Customer")
        compose.setContent { App() }
        compose.onNodeWithText(str(Res.string.my_profile)).performClick()
        compose.onNodeWithText(str(Res.string.edit_profile)).performClick()
        // The profile arrives from the server, so waitFor polls until the first name shows before
        // the other fields are checked.
        waitFor("Amina")
        compose.onNodeWithText("Benali").assertExists()
        compose.onNodeWithText("amina@mail.example").assertExists()
        // substring = true matches the number even when it is shown with other text in the same
        // node.
        compose.onNodeWithText("555123456", substring = true).assertExists()

        // The phone row's action sends a code to the phone.
        compose.onAllNodesWithText(str(Res.string.send_otp)).onLast().performClick()
        // Polls the server for up to about ten seconds until it has recorded a code for that
        // number; once the code exists, the remaining rounds skip the sleep.
        repeat(200) { if (app.server.lastCode("555123456") == null) Thread.sleep(50) }
        waitFor(str(Res.string.continue_text))
        val code = app.server.lastCode("555123456")!!
        // A code sure to differ from the real one: 4321 if the real code is 1234, otherwise 1234.
        val wrong = if (code == "1234") "4321" else "1234"

        // onNode needs exactly one editable node, so the code entry must be the only one reachable
        // at this point.
        compose.onNode(hasSetTextAction()).performTextInput(wrong)
        compose.onNodeWithText(str(Res.string.continue_text)).performClick()
        waitFor("The OTP you entered is invalid.")
        compose.onAllNodesWithText(str(Res.string.ok)).onLast().performClick()

        // Cleared first, so the correct code is not appended after the wrong one.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput(code)
        compose.onNodeWithText(str(Res.string.continue_text)).performClick()
        waitFor("Phone number verified successfully.")
        // Continue is gone, so the code entry closed once the phone was verified.
        compose.onNodeWithText(str(Res.string.continue_text)).assertDoesNotExist()
        compose.onAllNodesWithText(str(Res.string.ok)).onLast().performClick()

        // With no kept address the row opens the picker in add mode; what it picks is kept, and a new live fix leaves it.
        compose.onNodeWithText(str(Res.string.add_address)).performScrollTo().performClick()
        // nextStartedActivityForResult takes the picker launch off Robolectric's queue of started
        // activities, giving the intent to answer.
        val picker = compose.runOnIdle { shadowOf(compose.activity).nextStartedActivityForResult }
        assertEquals(OnlyLocationPickerActivity::class.java.name, picker.intent.component!!.className)
        assertFalse(picker.intent.hasExtra(OnlyLocationPickerActivity.EditAddress))
        val picked = LocationPicked("36.36", "6.61", "Rue Abane Ramdane, Constantine", "DZ", "Constantine")
        compose.runOnIdle {
            // Answers the launch as the picker would, with the place serialised by Gson under the
            // pickedLocation extra.
            shadowOf(compose.activity).receiveResult(
                picker.intent, Activity.RESULT_OK, Intent().putExtra("pickedLocation", Gson().toJson(picked))
            )
        }
        // Pushed on the main thread inside runOnIdle; the checks below must then still show the
        // hand-picked text and not this one.
        compose.runOnIdle { GlobalContext.get().get<CommonLoading>().setUserLiveLocation(LocationPicked("35.69", "-0.63", "Boulevard de l'ALN, Oran")) }
        compose.onNodeWithText("Rue Abane Ramdane, Constantine").assertExists()
        compose.onNodeWithText("Boulevard de l'ALN, Oran").assertDoesNotExist()
        // The picked place is also stored in the preferences and must equal what was sent back.
        assertEquals(picked, prefs.savedAddress)
    }

    @Test
    fun changePasswordShowsTheFirstFailingRuleAndNoneOnAValidForm() {
        compose.setContent { ChangePasswordFlow(koinViewModel()) {} }
        // Re-queried on each use; the steps below treat 0 as the old password, 1 as the new one
        // and 2 as its confirmation.
        val fields = { compose.onAllNodes(hasSetTextAction()) }
        val submit = { compose.onNodeWithText(str(Res.string.change_password)).performClick() }
        val messages = listOf(
            Res.string.plz_enter_old_password, Res.string.plz_enter_password,
            Res.string.password_validation_message, Res.string.do_not_match
        ).map { str(it) }
        // Lists which of the four messages are on screen, in the order of messages.
        fun shown() = messages.filter { count(it) > 0 }

        submit()
        // On an empty form only the first shown message is checked; others may appear with it.
        assertEquals(messages[0], shown().first())
        fields()[0].performTextInput("Old#pass1")
        submit()
        // With the old password given, exactly the new-password message remains.
        assertEquals(listOf(messages[1]), shown())
        // "short" fills the field but breaks the password rule, whose message must come first.
        fields()[1].performTextInput("short")
        submit()
        assertEquals(messages[2], shown().first())
        fields()[1].performTextClearance()
        fields()[1].performTextInput("Secret#123")
        // The confirmation differs in its last character, so only the mismatch message should
        // show.
        fields()[2].performTextInput("Secret#124")
        submit()
        assertEquals(listOf(messages[3]), shown())
        fields()[2].performTextClearance()
        fields()[2].performTextInput("Secret#123")
        submit()
        assertEquals(emptyList<String>(), shown())
    }

    @Test
    fun helpAndSupportAsksForTheSubjectThenTheEnquiry() {
        compose.setContent { HelpAndSupportFlow(koinViewModel()) {} }
        val subject = str(Res.string.plz_enter_subject)
        val enquiry = str(Res.string.plz_enter_enquiry)
        val send = { compose.onNodeWithText(str(Res.string.send_message)).performClick() }

        // With nothing typed only the subject prompt is checked; once a subject is given it must
        // go and the enquiry prompt must appear.
        send()
        assertTrue(count(subject) > 0)
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Late parcel")
        send()
        assertEquals(0, count(subject))
        assertTrue(count(enquiry) > 0)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Where is my parcel?")
        send()
        assertEquals(0, count(subject) + count(enquiry))
    }

    @Test
    fun logoutEndsOnRoleSelectionAndStaysLoggedOut() {
        // A stored login and token make App() start on the dashboard; logout must clear both.
        prefs.run { setLoginType("Transport"); setLoggedIn(true); setAccessToken("token") }
        compose.setContent { App() }
        compose.onNodeWithText(str(Res.string.my_profile)).performClick()
        compose.onNodeWithText(str(Res.string.logout)).performScrollTo().performClick()
        compose.onNodeWithText(str(Res.string.logout_confirmation_message)).assertExists()
        compose.onNodeWithText(str(Res.string.ok)).performClick()
        compose.onNodeWithText("Select Your Role").assertExists()
        // Read back from the preferences, so a later launch would find no session.
        assertFalse(prefs.isLoggedIn())
        assertNull(prefs.getAccessToken())
    }

    @Test
    fun logoutClearsEveryStore() {
        // The same store instances Koin gives the app are handed to AccountVM, so the test sees
        // what logout did to them.
        val koin = GlobalContext.get()
        val cargo = koin.get<CargoAssignmentStore>()
        val favorites = koin.get<MarketPlaceFavoriteStore>()
        val drafts = koin.get<BookShipmentDraftStore>()
        val userModel = UserModel().apply { bindLoginType("Marchant") }
        prefs.run { setLoginType("Marchant"); setLoggedIn(true); setAccessToken("token") }
        prefs.saveCurrentUser(SingleUserModel(name = "Amina Benali"))
        // One entry goes into each store, so an empty state afterwards shows that logout cleared
        // it.
        cargo.accept("1")
        favorites.toggle(3)
        drafts.edit(BookShipmentItem("1", "#1", "Box", "2"))
        var done = false

        // logout is called directly; done being true right afterwards shows that its callback ran
        // before logout returned.
        AccountVM(prefs, userModel, cargo, favorites, drafts).logout { done = true }

        assertTrue(done)
        assertFalse(prefs.isLoggedIn())
        // The role resets to an empty string, while the user and token become null.
        assertEquals("", prefs.loginType)
        assertNull(prefs.currentUser)
        assertNull(prefs.getAccessToken())
        assertNull(cargo.statusOf("1"))
        assertTrue(favorites.favoriteIds.isEmpty())
        assertNull(drafts.editingItem)
        assertEquals("", userModel.loginType)
    }
}
