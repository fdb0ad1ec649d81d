/*
 * Starts App() for a logged-in user with the stored role "Marchant" and follows the account menu
 * into the wishlist and on to a product's details.
 */
package com.alvevex.app.mainScreen.subScreens.account.wishlist

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.description
import alvevex.composeapp.generated.resources.my_profile
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.alvevex.app.App
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.testing.AppTestRule
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J12: the wishlist, opened from the account menu, lists its products and opens a product's details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class WishlistTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun wishlistFromTheAccountMenuOpensProductDetails() {
        // Written before setContent, so App() opens on the dashboard and not the login flow.
        SharedPreferenceManager(AppTestRule.context()).run { setLoginType("Marchant"); setLoggedIn(true) }
        compose.setContent { App() }
        compose.onNodeWithText(runBlocking { getString(Res.string.my_profile) }).performClick()
        // performScrollTo is needed because the menu entry may sit below the visible area.
        compose.onNodeWithText("Wishlist").performScrollTo().performClick()
        val product = "Matcha Lemon Shower Gel - 250ml"
        // The same product name appears on three rows, so the rows are counted instead of
        // asserting a single node.
        assertEquals(3, compose.onAllNodesWithText(product).fetchSemanticsNodes().size)
        compose.onAllNodesWithText(product).onFirst().performClick()
        // The Description heading confirms that the details screen opened.
        compose.onNodeWithText(runBlocking { getString(Res.string.description) }).assertExists()
    }
}
