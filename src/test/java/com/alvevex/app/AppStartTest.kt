/*
 * Launches the app as AppStart.launchApp does, from the launcher splash to the activity it opens,
 * and checks what that activity shows for a new user, a logged-in Marchant user and the same user
 * with Arabic saved. AppTestRule runs first with the API server, so the login inside launchApp can
 * reach it. The empty compose rule only finds compositions that the app sets up itself.
 */
package com.alvevex.app

import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alvevex.app.testing.AppTestRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** J1: the launcher splash opens MainActivity, which shows role selection or the logged-in role's dashboard. */
@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @get:Rule(order = 0)
    val app = AppTestRule(apiServer = true)

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun newUserStartsOnRoleSelection() {
        // With no role, launchApp does no login and saves no language.
        assertTrue(AppStart.launchApp() is MainActivity)
        compose.onNodeWithText("Select Your Role").assertExists()
    }

    @Test
    fun loggedInUserStartsOnTheRoleDashboard() {
        AppStart.launchApp(role = "Marchant", server = app.server)
        compose.onNodeWithText("Select Your Role").assertDoesNotExist()
        compose.onNodeWithText("Recent Shipments").assertExists()
    }

    @Test
    fun arabicGivesRightToLeftAndArabicStrings() {
        AppStart.launchApp(role = "Marchant", language = "ar", server = app.server)
        compose.onNodeWithText("الشحنات الأخيرة").assertExists()
        // right to left: the first tab (home) stands right of the last one (profile)
        val home = compose.onNodeWithText("الرئيسية").getBoundsInRoot().left
        val profile = compose.onNodeWithText("ملفي").getBoundsInRoot().left
        // A larger left edge means the home tab lies to the right of profile.
        assertTrue(home > profile)
    }
}
