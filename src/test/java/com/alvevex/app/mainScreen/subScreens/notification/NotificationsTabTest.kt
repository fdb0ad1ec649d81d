/*
 * Robolectric test that starts App as a "Cargo Office" user, opens the notifications tab and
 * checks which sample rows each filter pill leaves on screen. visible() maps each known row title
 * to the number of nodes showing it and drops titles that aren't shown, so one map comparison
 * checks both presence and counts.
 */
package com.alvevex.app.mainScreen.subScreens.notification

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.all
import alvevex.composeapp.generated.resources.marketplace
import alvevex.composeapp.generated.resources.notification
import alvevex.composeapp.generated.resources.system
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import com.alvevex.app.App
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.testing.AppTestRule
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class NotificationsTabTest {
    /**
     * Order 0 makes this the outer rule, so its setup runs before the compose rule launches the
     * activity.
     */
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * getString suspends, so runBlocking resolves the text on the test thread.
     */
    private fun str(res: StringResource) = runBlocking { getString(res) }

    /**
     * Counts nodes whose text matches exactly.
     */
    private fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    /** Taps the pill: the highest node with this text (the bottom bar repeats some labels). */
    private fun tapPill(text: String) {
        val nodes = compose.onAllNodesWithText(text)
        // Takes the index of the node with the smallest y in root coordinates, which is the
        // highest one on screen.
        val top = nodes.fetchSemanticsNodes().withIndex().minBy { it.value.positionInRoot.y }.index
        nodes[top].performClick()
    }

    @Test
    fun pillsFilterTheNotificationList() {
        SharedPreferenceManager(AppTestRule.context()).run { setLoginType("Cargo Office"); setLoggedIn(true) }
        compose.setContent { App() }
        // Several nodes carry the notification label, and the last one in tree order is tapped to
        // open the tab.
        compose.onAllNodesWithText(str(Res.string.notification)).onLast().performClick()
        val rows = listOf("Package Arrived", "In Transit", "Shipment Created", "Profile Updated")
        fun visible() = rows.associateWith { count(it) }.filterValues { it > 0 }

        // With no filter, two rows carry "Shipment Created" and each other title shows once.
        assertEquals(mapOf("Package Arrived" to 1, "In Transit" to 1, "Shipment Created" to 2, "Profile Updated" to 1), visible())
        tapPill(str(Res.string.system))
        // System leaves only the profile update.
        assertEquals(mapOf("Profile Updated" to 1), visible())
        tapPill(str(Res.string.marketplace))
        // Marketplace leaves one "Shipment Created" row.
        assertEquals(mapOf("Shipment Created" to 1), visible())
        tapPill(str(Res.string.all))
        // All brings all four titles back.
        assertEquals(4, visible().size)
    }
}
