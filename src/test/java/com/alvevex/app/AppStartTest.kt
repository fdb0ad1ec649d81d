package com.alvevex.app

import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.LayoutDirection
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alvevex.app.navigationControler.Screen
import com.alvevex.app.testing.AppTestRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** J1: the launcher splash opens MainActivity, which shows role selection or the logged-in role's dashboard. */
@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun newUserStartsOnRoleSelection() {
        assertTrue(AppStart.launchApp() is MainActivity)
        compose.onNodeWithText("Select Your Role").assertExists()
    }

    @Test
    fun loggedInUserStartsOnTheRoleDashboard() {
        AppStart.launchApp(role = "Cargo Office")
        compose.onNodeWithText("Select Your Role").assertDoesNotExist()
        compose.waitForIdle()
        assertTrue(AppStart.screenTexts(compose).isNotEmpty())
    }
}
