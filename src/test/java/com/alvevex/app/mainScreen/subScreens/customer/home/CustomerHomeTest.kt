/*
 * Robolectric UI test that starts the whole App as a logged-in customer and walks from home to the
 * all-products search and back to a product's details. Login preferences are written before
 * setContent so App starts on the customer home. Product cards are found as clickable nodes that
 * show the price text "25000 DA".
 */
package com.alvevex.app.mainScreen.subScreens.customer.home

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.all_products
import alvevex.composeapp.generated.resources.description
import alvevex.composeapp.generated.resources.featured_products
import alvevex.composeapp.generated.resources.view_all
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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
// A tall screen, so that every part of these screens lies inside the window and takes taps.
@Config(qualifiers = "w400dp-h2000dp")
class CustomerHomeTest {
    /**
     * Order 0 makes this the outer rule, so its setup runs before the compose rule launches the
     * activity.
     */
    @get:Rule(order = 0)
    val app = AppTestRule()

    /**
     * Launches a plain ComponentActivity; the test then sets App as its content.
     */
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * getString suspends, so runBlocking resolves the localized text on the test thread for text
     * matching.
     */
    private fun str(res: StringResource) = runBlocking { getString(res) }

    /**
     * Every product card is counted by its price text plus a click action, so the counts rely on
     * each sample card showing this price.
     */
    private val productCard = hasClickAction() and hasText("25000 DA")

    @Test
    fun customerHomeLeadsToAllProductsAndToProductDetails() {
        // Must run before setContent, because App reads the login type and logged-in flag when it
        // starts.
        SharedPreferenceManager(AppTestRule.context()).run { setLoginType("Customer"); setLoggedIn(true) }
        compose.setContent { App() }
        compose.onNodeWithText(str(Res.string.featured_products)).assertExists()
        // Four featured cards and the first three of all products.
        assertEquals(7, compose.onAllNodes(productCard).fetchSemanticsNodes().size)

        // Opens the full product list from the home's "view all" link.
        compose.onNodeWithText(str(Res.string.view_all)).performClick()
        // The search field is the only node that takes text input, and a query that matches
        // nothing empties the grid.
        compose.onNode(hasSetTextAction()).performTextInput("no such product")
        assertEquals(0, compose.onAllNodes(productCard).fetchSemanticsNodes().size)
        // The screen itself stays open with its title while no product is listed.
        compose.onNodeWithText(str(Res.string.all_products)).assertExists()

        // System back from all products returns to home, where the cards are listed again.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // The first card opens the details page, which is recognized by its description heading.
        compose.onAllNodes(productCard).onFirst().performClick()
        compose.onNodeWithText(str(Res.string.description)).assertExists()
    }
}
