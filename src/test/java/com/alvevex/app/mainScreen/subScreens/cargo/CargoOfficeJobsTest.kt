/*
 * Provides launcher-driven helpers and runs four cargo-office journeys: searching the home's
 * recent requests and the full list, filtering the Shipments tab, accepting a request through
 * transport assignment to scan and collect, and denying the camera. startDashboardAs stores the
 * role, grants the camera unless told not to, starts the launcher through AppTestRule and follows
 * it to the next activity, with the compose clock under manual control. Because that clock never
 * moves on its own, every interaction helper ends with settle, which advances it one second so
 * navigation and transitions finish. Nodes are picked by text and index on a 400dp by 2400dp
 * screen.
 */
package com.alvevex.app.mainScreen.subScreens.cargo

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.accept
import alvevex.composeapp.generated.resources.arrived
import alvevex.composeapp.generated.resources.assign_transport
import alvevex.composeapp.generated.resources.assigned
import alvevex.composeapp.generated.resources.assigned_transport
import alvevex.composeapp.generated.resources.collect_the_item
import alvevex.composeapp.generated.resources.collect_the_items
import alvevex.composeapp.generated.resources.delivered
import alvevex.composeapp.generated.resources.home
import alvevex.composeapp.generated.resources.in_transit
import alvevex.composeapp.generated.resources.no_items_found
import alvevex.composeapp.generated.resources.pending
import alvevex.composeapp.generated.resources.shipments
import alvevex.composeapp.generated.resources.verified
import alvevex.composeapp.generated.resources.verify_the_item
import alvevex.composeapp.generated.resources.view_all
import com.alvevex.app.authFLow.login.selectRole.UserRoleType
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.testing.AppTestRule
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Logs in as [role] in the preferences and starts the app from its launcher up to the dashboard. */
fun ComposeTestRule.startDashboardAs(role: String, grantCamera: Boolean = true): Activity {
    // The home sliders advance forever, so the test clock is moved by hand.
    mainClock.autoAdvance = false
    // Written before the launcher starts, so the splash finds a logged-in user of that role.
    SharedPreferenceManager(AppTestRule.context()).apply { loginType = role; loggedIn = true }
    // Robolectric's shadow application grants CAMERA up front; with grantCamera false the scanner
    // has to ask, which the last test answers.
    if (grantCamera) shadowOf(AppTestRule.context() as android.app.Application).grantPermissions(Manifest.permission.CAMERA)
    val splash = AppTestRule.startLauncher()
    // Moves 2.5 seconds forward so the splash has handed off before the next started activity is
    // looked up.
    AppTestRule.advance(2500)
    // The !! fails the setup at once if the splash started no activity.
    val main = AppTestRule.followStartedActivity(splash)!!
    settle()
    return main
}

/** Lets recomposition, navigation and its transitions finish. */
fun ComposeTestRule.settle() = mainClock.advanceTimeBy(1000)

fun text(res: StringResource): String = runBlocking { getString(res) }

fun ComposeTestRule.tap(res: StringResource, index: Int = 0) = tap(text(res), index)

/** Clicks the [index]th node showing [label] (the tests' screen is tall enough to show whole lists). */
fun ComposeTestRule.tap(label: String, index: Int = 0) {
    // Clicking by index assumes every matching node is composed, which the tall screen ensures.
    onAllNodesWithText(label)[index].performClick()
    settle()
}

fun ComposeTestRule.typeInto(index: Int, value: String) {
    // performTextReplacement swaps the whole content, so repeated calls on the same field do not
    // append.
    onAllNodes(hasSetTextAction())[index].performTextReplacement(value)
    settle()
}

/** Types a code into the scanner stand-in and collects the item from the verify sheet. */
fun ComposeTestRule.scanAndCollect() {
    onAllNodes(hasSetTextAction()).onFirst().performTextInput("REF-000123")
    // The IME action submits the typed code, as a finished scan would.
    onAllNodes(hasSetTextAction()).onFirst().performImeAction()
    settle()
    onNodeWithText(text(Res.string.verify_the_item)).assertExists()
    tap(Res.string.collect_the_item)
}

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h2400dp")
class CargoOfficeJobsTest {
    @get:Rule(order = 0) val app = AppTestRule(apiServer = true)
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun homeSearchesRecentRequestsAndViewAllListsThem() {
        compose.startDashboardAs(UserRoleType.CargoOffice)
        // Two recent requests carry this name before any search.
        compose.onAllNodesWithText("Jhon Doe").assertCountEquals(2)
        // "abc" keeps only the ABC Transports rows and drops the rows with the name above.
        compose.typeInto(0, "abc")
        compose.onAllNodesWithText("Jhon Doe").assertCountEquals(0)
        compose.onAllNodesWithText("ABC Transports").assertCountEquals(4)
        compose.typeInto(0, "zzz")
        compose.onNodeWithText(text(Res.string.no_items_found)).assertExists()

        compose.tap(Res.string.view_all)
        // The full list shows six rows with the same number, so row counts track the filter.
        compose.onAllNodesWithText("#KBK-784932").assertCountEquals(6)
        // Searching a status word keeps a single row, whose Arrived badge is the only one left.
        compose.typeInto(0, "arrived")
        compose.onAllNodesWithText("#KBK-784932").assertCountEquals(1)
        compose.onAllNodesWithText(text(Res.string.arrived)).assertCountEquals(1)
    }

    @Test
    fun shipmentsTabFiltersByStatusTileAndSearch() {
        compose.startDashboardAs(UserRoleType.CargoOffice)
        compose.tap(Res.string.shipments)
        compose.onAllNodesWithText("#KBK-784932").assertCountEquals(6)
        // The In transit tile leaves one row; its label then appears twice, on the tile and on
        // that row.
        compose.tap(Res.string.in_transit)
        compose.onAllNodesWithText("#KBK-784932").assertCountEquals(1)
        compose.onAllNodesWithText(text(Res.string.in_transit)).assertCountEquals(2)
        // Tapping the same tile again turns the filter off and brings back all six rows.
        compose.tap(Res.string.in_transit)
        compose.onAllNodesWithText("#KBK-784932").assertCountEquals(6)
        compose.typeInto(0, "jhon")
        // The search narrows to two rows, and the Pending tile narrows those to one, so the two
        // filters combine.
        compose.onAllNodesWithText("#KBK-784932").assertCountEquals(2)
        compose.tap(Res.string.pending)
        compose.onAllNodesWithText("#KBK-784932").assertCountEquals(1)
    }

    @Test
    fun acceptChooseTransportThenScanAndCollectDelivers() {
        val activity = compose.startDashboardAs(UserRoleType.CargoOffice)
        compose.tap(Res.string.pending)
        compose.tap(Res.string.accept)
        // After accepting, one Assign transport control is offered for the request.
        compose.onAllNodesWithText(text(Res.string.assign_transport)).assertCountEquals(1)
        compose.tap(Res.string.assign_transport)
        compose.typeInto(0, "atlas")
        // Searching "atlas" hides the other transport before Atlas Transports is picked.
        compose.onAllNodesWithText("Maghreb Transports").assertCountEquals(0)
        compose.tap("Atlas Transports")
        compose.onNodeWithText(text(Res.string.assigned_transport)).assertExists()
        compose.onNodeWithText("Atlas Transports").assertExists()
        compose.onAllNodesWithText(text(Res.string.assigned)).assertCountEquals(1)

        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Back goes through the activity's dispatcher; settle lets the pop and its transition
        // finish.
        compose.settle()
        compose.onNodeWithText("Atlas Transports").assertExists()
        compose.onAllNodesWithText("Jhon Doe").assertCountEquals(1)

        // The Shipments tab's list has the assignment: Pending no longer lists the request, Atlas holds it.
        compose.tap(Res.string.shipments)
        compose.tap(Res.string.pending)
        // With the Pending filter on, the assigned request no longer appears.
        compose.onAllNodesWithText("#KBK-784932").assertCountEquals(0)
        // Tapping Pending again turns the filter off, and the row shows Atlas as its transport.
        compose.tap(Res.string.pending)
        compose.onAllNodesWithText("Atlas Transports").assertCountEquals(1)

        compose.tap(Res.string.home)
        compose.tap(Res.string.arrived)
        compose.tap(Res.string.collect_the_items)
        compose.scanAndCollect()
        // After collection, one row shows Delivered, and the Collect the items action has gone.
        compose.onAllNodesWithText(text(Res.string.delivered)).assertCountEquals(1)
        compose.onAllNodesWithText(text(Res.string.verified)).onFirst().assertExists()
        compose.onAllNodesWithText(text(Res.string.collect_the_items)).assertCountEquals(0)
    }

    @Test
    fun deniedCameraPermissionLeavesTheScannerClosed() {
        val activity = compose.startDashboardAs(UserRoleType.CargoOffice, grantCamera = false)
        compose.tap(Res.string.arrived)
        compose.tap(Res.string.collect_the_items)
        // The last permission request Robolectric recorded, which the scanner should have made for
        // CAMERA.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.CAMERA))
        // Answers that request as denied for every permission it asked for.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED },
        )
        compose.settle()
        // No editable node remains, so the scanner's code field never opened.
        compose.onAllNodes(hasSetTextAction()).assertCountEquals(0)
    }
}
