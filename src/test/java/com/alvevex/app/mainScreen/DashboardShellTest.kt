/*
 * Drives the dashboard shell in Robolectric on a 360dp by 1000dp screen. Each test stores a
 * logged-in role in the preferences before App() is composed, then checks which toolbar title,
 * role chip, bottom-bar labels and home content appear for tabs, detail screens and deep links.
 * Texts come from resource strings resolved by str. Counts of matching nodes show how many places
 * carry a label: for example, the bottom bar's Home label disappears on a detail screen. The last
 * test calls clearBackIfAtDashBoard on a bare NavHost of four empty routes and reads the back
 * stack after each call.
 */
package com.alvevex.app.mainScreen

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.help_and_support
import alvevex.composeapp.generated.resources.featured_products
import alvevex.composeapp.generated.resources.home
import alvevex.composeapp.generated.resources.my_profile
import alvevex.composeapp.generated.resources.no_permission_feature
import alvevex.composeapp.generated.resources.notification
import alvevex.composeapp.generated.resources.ok
import alvevex.composeapp.generated.resources.recent_shipments
import alvevex.composeapp.generated.resources.shipment_details
import alvevex.composeapp.generated.resources.shipments
import alvevex.composeapp.generated.resources.system
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavHostController
import com.alvevex.app.App
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.testing.AppTestRule
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.viewmodel.koinViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class DashboardShellTest {
    /**
     * Order 0 makes AppTestRule the outer rule, so its setup runs before the compose rule starts
     * the activity, and its teardown runs after that rule ends.
     */
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * getString suspends, so runBlocking waits for the resolved text that the node finders need as
     * a plain String.
     */
    private fun str(res: StringResource) = runBlocking { getString(res) }

    /**
     * The role and the logged-in flag are written before setContent, so App() opens on that role's
     * dashboard, as the tests below expect.
     */
    private fun loggedInAs(role: String) =
        SharedPreferenceManager(AppTestRule.context()).run { setLoginType(role); setLoggedIn(true) }

    /**
     * Counts matches without asserting, so zero is a valid answer; onNodeWithText would fail
     * whenever there is not exactly one match.
     */
    private fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    /** The toolbar's back control: the tappable node nearest the top left. */
    private fun tapToolbarBack() {
        // Collects every clickable node; the toolbar's back control is expected to be the one
        // closest to the top left.
        val nodes = compose.onAllNodes(hasClickAction())
        // The score is y * 10000 + x in pixels, so the row matters before the column: a node at
        // (40, 20) scores 200040 and beats a node at (0, 30), which scores 300000.
        val index = nodes.fetchSemanticsNodes().withIndex()
            .minBy { it.value.positionInRoot.y * 10_000 + it.value.positionInRoot.x }.index
        nodes[index].performClick()
    }

    @Test
    fun toolbarAndBottomBarFollowTheTabsAndDetailScreens() {
        // The stored role string is "Marchant", while the chip checked below reads "Merchant", so
        // this covers the step from the stored value to its shown label.
        loggedInAs("Marchant")
        compose.setContent { App() }
        // Home: the toolbar's home mode with the role chip, and the merchant's home content.
        compose.onNodeWithText("Merchant").assertExists()
        compose.onNodeWithText(str(Res.string.recent_shipments)).assertExists()

        // The account tab: its title in the toolbar beside its own tab label, and its menu.
        compose.onNodeWithText(str(Res.string.my_profile)).performClick()
        // onNodeWithText would fail here because two nodes match, so the exact count is asserted
        // instead.
        compose.onAllNodesWithText(str(Res.string.my_profile)).assertCountEquals(2)

        // A detail screen: the helper's title, a back control, and no bottom bar.
        compose.onNodeWithText(str(Res.string.help_and_support)).performClick()
        compose.onNodeWithText("Help & Support").assertExists()
        // A count of zero for the Home label is how the test sees that the bottom bar is hidden on
        // this detail screen.
        assertEquals(0, count(str(Res.string.home)))

        // The toolbar's back control (the first tappable node) returns to the account tab.
        tapToolbarBack()
        compose.onNodeWithText(str(Res.string.help_and_support)).assertExists()
        // Exactly one Home label means the bottom bar is back, and no toolbar title shares that
        // text.
        assertEquals(1, count(str(Res.string.home)))

        // Tapping the Home tab brings back the toolbar's home mode, which the role chip below
        // confirms.
        compose.onNodeWithText(str(Res.string.home)).performClick()
        compose.onNodeWithText("Merchant").assertExists()
    }

    @Test
    fun customerShipmentsTabShowsTheNoPermissionDialogAndStays() {
        loggedInAs("Customer")
        compose.setContent { App() }
        // For the Customer role the Shipments tab is refused. After OK is tapped, the customer
        // home's featured products are still showing, so no navigation happened.
        compose.onNodeWithText(str(Res.string.shipments)).performClick()
        compose.onNodeWithText(str(Res.string.no_permission_feature)).assertExists()
        compose.onNodeWithText(str(Res.string.ok)).performClick()
        compose.onNodeWithText(str(Res.string.no_permission_feature)).assertDoesNotExist()
        compose.onNodeWithText(str(Res.string.featured_products)).assertExists()
    }

    @Test
    fun notificationDeepLinkOpensTheNotificationsTab() {
        loggedInAs("Cargo Office")
        // App receives a start route carrying a trailing path segment, which is how these deep
        // links are fed in.
        compose.setContent { App("NotificationDetailsScreen/7") }
        // Moving the test clock 400 ms lets timed launch work, such as navigation transitions,
        // run; waitForIdle then drains the recomposition it causes.
        compose.mainClock.advanceTimeBy(400)
        compose.waitForIdle()
        compose.onNodeWithText(str(Res.string.system)).assertExists()
        // Two Notification labels (the toolbar title plus the selected bottom-bar tab) show that
        // the link opened the tab and not a detail screen.
        assertEquals(2, count(str(Res.string.notification)))
    }

    @Test
    fun orderDeepLinkOpensTheShipmentDetails() {
        loggedInAs("Cargo Office")
        compose.setContent { App("OrderDetailsScreen/2") }
        compose.mainClock.advanceTimeBy(400)
        compose.waitForIdle()
        // onFirst tolerates the title appearing more than once; the test only needs one of them.
        compose.onAllNodesWithText(str(Res.string.shipment_details)).onFirst().assertExists()
    }

    @Test
    fun roleContentPicksEachRolesHome() {
        // role is snapshot state, so each assignment below recomposes RoleHomeFlow without a new
        // setContent.
        var role by mutableStateOf("Customer")
        compose.setContent {
            // The empty trailing lambda ignores whatever RoleHomeFlow passes out.
            RoleHomeFlow(role, koinViewModel<DashboardViewModel>()) {}
        }
        compose.onNodeWithText(str(Res.string.featured_products)).assertExists()
        // Each finder after an assignment waits for the UI to go idle, so it sees the home of the
        // new role.
        role = "Marchant"
        compose.onNodeWithText(str(Res.string.recent_shipments)).assertExists()
        role = "Cargo Office"
        compose.onAllNodesWithText("Jhon Doe").onFirst().assertExists()
        role = "Transport"
        compose.onAllNodesWithText("Cargo Hub").onFirst().assertExists()
        // Zero nodes with the Cargo Office name after the switch to Transport show that the
        // earlier content was replaced, not stacked.
        compose.onAllNodesWithText("Jhon Doe").assertCountEquals(0)
    }

    @Test
    fun clearBackIfAtDashBoardSwitchesTabsOverHomeAndPassesOtherRoutes() {
        // Both are assigned inside setContent, so they are only read in runOnIdle blocks after the
        // first composition.
        lateinit var nav: NavHostController
        lateinit var vm: DashboardViewModel
        compose.setContent {
            nav = rememberNavController()
            vm = koinViewModel()
            // Four empty destinations are enough for the helper to move between; nothing is drawn.
            NavHost(nav, startDestination = DashboardSubScreen.LaunchHomeScreenFlow.route) {
                listOf(
                    DashboardSubScreen.LaunchHomeScreenFlow.route,
                    DashboardSubScreen.AccountScreenFlow.route,
                    DashboardSubScreen.NotificationScreenFlow.route,
                    DashboardSubScreen.LaunchWishlistFlow.route
                ).forEach { route -> composable(route) {} }
            }
        }
        // Back-stack routes from the bottom up; mapNotNull drops entries with no route, such as
        // the graph itself.
        fun stack() = nav.currentBackStack.value.mapNotNull { it.destination.route }
        // Each runOnIdle block starts after the previous block's navigation has settled, so every
        // stack read reflects the calls before it.
        compose.runOnIdle {
            // A tab root is opened here, over home.
            assertNull(nav.clearBackIfAtDashBoard(DashboardSubScreen.AccountScreenFlow.route, vm))
            // Any other route is handed back for the caller to open.
            assertEquals(
                DashboardSubScreen.LaunchWishlistFlow.route,
                nav.clearBackIfAtDashBoard(DashboardSubScreen.LaunchWishlistFlow.route, vm)
            )
            // A non-tab screen is put on top, so the next call switches tabs from a detail screen.
            nav.navigate(DashboardSubScreen.LaunchWishlistFlow.route)
        }
        compose.runOnIdle {
            // A tab switch from a detail screen leaves [home, tab].
            assertNull(nav.clearBackIfAtDashBoard(DashboardSubScreen.NotificationScreenFlow.route, vm))
        }
        compose.runOnIdle {
            assertEquals(
                listOf(DashboardSubScreen.LaunchHomeScreenFlow.route, DashboardSubScreen.NotificationScreenFlow.route),
                stack()
            )
            // The screen already showing is not opened again.
            assertNull(nav.clearBackIfAtDashBoard(DashboardSubScreen.NotificationScreenFlow.route, vm))
            // Asking for home removes the tab above it, which the next block sees as a stack
            // holding home alone.
            assertNull(nav.clearBackIfAtDashBoard(DashboardSubScreen.LaunchHomeScreenFlow.route, vm))
        }
        compose.runOnIdle {
            assertEquals(listOf(DashboardSubScreen.LaunchHomeScreenFlow.route), stack())
        }
    }
}
