/*
 * Drives the Transports dashboard through Compose UI tests against the loopback API server that
 * AppTestRule starts, counting "Cargo Hub" rows and status texts after each tap or search. One
 * test follows the home search and View All into the Shipments tab's status tiles. The other
 * accepts a pending request, scans and collects it, and then finds it in the In Transit tile.
 */
package com.alvevex.app.mainScreen.subScreens.transport

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.accept
import alvevex.composeapp.generated.resources.accepted
import alvevex.composeapp.generated.resources.collect_the_items
import alvevex.composeapp.generated.resources.delivered
import alvevex.composeapp.generated.resources.in_transit
import alvevex.composeapp.generated.resources.no_items_found
import alvevex.composeapp.generated.resources.pending
import alvevex.composeapp.generated.resources.shipments
import alvevex.composeapp.generated.resources.view_all
import com.alvevex.app.authFLow.login.selectRole.UserRoleType
import com.alvevex.app.mainScreen.subScreens.cargo.scanAndCollect
import com.alvevex.app.mainScreen.subScreens.cargo.settle
import com.alvevex.app.mainScreen.subScreens.cargo.startDashboardAs
import com.alvevex.app.mainScreen.subScreens.cargo.tap
import com.alvevex.app.mainScreen.subScreens.cargo.text
import com.alvevex.app.mainScreen.subScreens.cargo.typeInto
import com.alvevex.app.testing.AppTestRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h2400dp")
class TransportJobsTest {
    /**
     * Order 0 makes this the outer rule. It starts the API server and creates the manifest's
     * content providers, which Compose resources need, before the Compose rule runs, and it tears
     * down after the Compose rule.
     */
    @get:Rule(order = 0) val app = AppTestRule(apiServer = true)
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun homeSearchAndViewAllOpensTheFilteredShipmentsTab() {
        compose.startDashboardAs(UserRoleType.Transports)
        compose.onAllNodesWithText("Cargo Hub").assertCountEquals(4)
        // Index 0 is the first text field on screen, the home search box. No row matches "zzz".
        compose.typeInto(0, "zzz")
        compose.onNodeWithText(text(Res.string.no_items_found)).assertExists()

        compose.tap(Res.string.view_all)
        // After View All, the four rows are shown again, as they were before the "zzz" search.
        compose.onAllNodesWithText("Cargo Hub").assertCountEquals(4)
        compose.tap(Res.string.in_transit)
        compose.onAllNodesWithText("Cargo Hub").assertCountEquals(1)
        // A second tap on the same tile clears the status filter, as TransportShipmentsVMTest
        // checks. This happens before "hub" and Delivered are tried together.
        compose.tap(Res.string.in_transit)
        compose.typeInto(0, "hub")
        compose.tap(Res.string.delivered)
        compose.onAllNodesWithText("Cargo Hub").assertCountEquals(1)
    }

    @Test
    fun acceptThenScanAndCollectPutsTheRequestInTransit() {
        val activity = compose.startDashboardAs(UserRoleType.Transports)
        compose.tap(Res.string.pending)
        compose.tap(Res.string.accept)
        compose.onAllNodesWithText(text(Res.string.accepted)).assertCountEquals(1)
        compose.tap(Res.string.collect_the_items)
        compose.scanAndCollect()
        compose.onAllNodesWithText(text(Res.string.in_transit)).assertCountEquals(1)
        compose.onAllNodesWithText(text(Res.string.delivered)).assertCountEquals(1)

        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Lets the back navigation finish before the Shipments tab is looked up.
        compose.settle()
        // The Shipments tab's In Transit tile lists it beside the request that started in transit.
        compose.tap(Res.string.shipments)
        compose.tap(Res.string.in_transit)
        compose.onAllNodesWithText("Cargo Hub").assertCountEquals(2)
    }
}
