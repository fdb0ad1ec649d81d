/*
 * End-to-end Robolectric tests of the merchant's jobs, each starting from a fresh App with
 * merchant login preferences written before setContent. Helpers resolve string resources, count
 * matching semantics nodes, find a home shortcut tile by its title and label together, and clear
 * then type into the single search field. The tests cover the home slider's timing and recent
 * shipments, the shipments tab with a status driven from the CargoAssignmentStore held by Koin,
 * the booking flow with a faked gallery picker, and marketplace favourites shared through
 * MarketPlaceFavoriteStore plus the contact intent.
 */
package com.alvevex.app.mainScreen.subScreens.merchant

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.all_products
import alvevex.composeapp.generated.resources.arrived_box_title
import alvevex.composeapp.generated.resources.book_shipment
import alvevex.composeapp.generated.resources.choose_another_one
import alvevex.composeapp.generated.resources.collect_the_items
import alvevex.composeapp.generated.resources.contact_for_more_information
import alvevex.composeapp.generated.resources.continue_text
import alvevex.composeapp.generated.resources.delivered
import alvevex.composeapp.generated.resources.description
import alvevex.composeapp.generated.resources.edit_action
import alvevex.composeapp.generated.resources.explore_now
import alvevex.composeapp.generated.resources.featured_products
import alvevex.composeapp.generated.resources.gallery
import alvevex.composeapp.generated.resources.go_to_my_shipments
import alvevex.composeapp.generated.resources.item_details
import alvevex.composeapp.generated.resources.marketplace
import alvevex.composeapp.generated.resources.my_shipments
import alvevex.composeapp.generated.resources.order_again
import alvevex.composeapp.generated.resources.no_items_found
import alvevex.composeapp.generated.resources.recent_shipments
import alvevex.composeapp.generated.resources.save_item
import alvevex.composeapp.generated.resources.search_shipment_id
import alvevex.composeapp.generated.resources.shipment_request_submitted
import alvevex.composeapp.generated.resources.shipment_tracking
import alvevex.composeapp.generated.resources.submit_the_request
import alvevex.composeapp.generated.resources.support
import alvevex.composeapp.generated.resources.upload_items_here
import alvevex.composeapp.generated.resources.view_all
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.alvevex.app.App
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.mainScreen.subScreens.cargo.common.CargoAssignmentStore
import com.alvevex.app.mainScreen.subScreens.merchant.marketPlace.MarketPlaceFavoriteStore
import com.alvevex.app.testing.AppTestRule
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The merchant's jobs, each from the dashboard as the app starts it for a logged-in merchant. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that every part of these screens lies inside the window and takes taps.
@Config(qualifiers = "w400dp-h2000dp")
class MerchantJobsTest {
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
     * Returns the number of nodes that match in the merged tree, without asserting anything, so
     * tests can compare exact counts.
     */
    private fun count(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().size

    /**
     * Each sample shipment card shows this id text, so counting nodes with it counts cards; home
     * lists four.
     */
    private val shipmentCard = hasText("#KBK-7849322")

    private fun startAsMerchant() {
        // Written before setContent so App opens on the merchant dashboard.
        SharedPreferenceManager(AppTestRule.context()).run { setLoginType("Marchant"); setLoggedIn(true) }
        compose.setContent { App() }
    }

    /** A home shortcut tile: its title together with its action label. */
    private fun tile(title: StringResource, label: StringResource) = compose.onNode(hasText(str(title)) and hasText(str(label)))

    /**
     * Clears the field first so that successive searches replace each other instead of adding
     * text; onNode fails if more than one text field is on screen.
     */
    private fun search(text: String) {
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput(text)
    }

    @Test
    fun homeShowsShortcutsAndRecentShipmentsAndViewAllSearches() {
        startAsMerchant()
        // The slider moves on by itself every two seconds.
        val slider = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
        // Reads the slider's current scroll offset from its semantics.
        fun sliderOffset() = slider.fetchSemanticsNode().config[SemanticsProperties.HorizontalScrollAxisRange].value()
        val start = sliderOffset()
        // 2600 ms covers one two-second step and leaves 600 ms for the scroll to move, so the
        // offset must now be larger.
        compose.mainClock.advanceTimeBy(2600)
        assertTrue(sliderOffset() > start)

        tile(Res.string.book_shipment, Res.string.order_again).assertExists()
        tile(Res.string.marketplace, Res.string.explore_now).assertExists()
        compose.onNode(hasText(str(Res.string.support))).assertExists()
        compose.onNodeWithText(str(Res.string.recent_shipments)).assertExists()
        // Home lists four recent shipments.
        assertEquals(4, count(shipmentCard))

        // The my-shipments tile also carries a "view all" label, so excluding nodes with that
        // tile's title picks the recent-shipments link.
        compose.onNode(hasText(str(Res.string.view_all)) and !hasText(str(Res.string.my_shipments))).performClick()
        // The view-all screen starts with the same four shipments.
        assertEquals(4, count(shipmentCard))
        search("zzz")
        compose.onNodeWithText(str(Res.string.no_items_found)).assertExists()
        // The leading space is ignored, and "deliv" matches exactly one shipment.
        search(" deliv")
        assertEquals(1, count(shipmentCard))
    }

    @Test
    fun shipmentsTabSearchesAndOpensAShipmentWhoseStatusFollowsTheStore() {
        startAsMerchant()
        tile(Res.string.my_shipments, Res.string.view_all).performClick()
        // Matched as a substring because the resolved text only appears inside a longer text on
        // screen.
        compose.onNodeWithText(str(Res.string.search_shipment_id), substring = true).assertExists()
        // Only one shipment matches "arrived".
        search("arrived")
        assertEquals(1, count(shipmentCard))

        // Opens the tracking screen for that shipment, which starts in its arrived state with the
        // collect action.
        compose.onNode(shipmentCard).performClick()
        compose.onNodeWithText(str(Res.string.shipment_tracking)).assertExists()
        compose.onNodeWithText(str(Res.string.arrived_box_title)).assertExists()
        compose.onNodeWithText(str(Res.string.collect_the_items)).assertExists()

        // The scan screen delivers through the shared store; the details follow it.
        compose.runOnIdle { GlobalContext.get().get<CargoAssignmentStore>().deliver("2") }
        // The details recompose from the store: the status now reads delivered and the collect
        // action is gone.
        compose.onNodeWithText(str(Res.string.delivered)).assertExists()
        compose.onNodeWithText(str(Res.string.collect_the_items)).assertDoesNotExist()
    }

    @Test
    fun bookingGoesFromCompanyThroughItemsToTheSubmittedRequest() {
        startAsMerchant()
        tile(Res.string.book_shipment, Res.string.order_again).performClick()
        // The company list is filtered by name.
        search("atlas")
        // Exactly two nodes carry this company name, and a non-matching company is filtered out.
        assertEquals(2, count(hasText("Atlas International Cargo")))
        compose.onNodeWithText("Global Cargo Express").assertDoesNotExist()
        // Picking the company opens booking for it.
        compose.onAllNodes(hasText("Atlas International Cargo")).onFirst().performClick()

        // Book a shipment for the picked company, with its five items.
        compose.onNodeWithText("Atlas International Cargo").assertExists()
        // The picked company is shown with the option to change it.
        compose.onNodeWithText(str(Res.string.choose_another_one)).assertExists()
        // Booking starts with five items, each showing this reference.
        assertEquals(5, count(hasText("REF-000123")))

        // A picture from the gallery, through the system's picker.
        compose.onNodeWithText(str(Res.string.upload_items_here)).performClick()
        // Choosing the gallery launches the system picker as an activity for result.
        compose.onNodeWithText(str(Res.string.gallery)).performClick()
        val picture = Uri.parse("content://media/picture.png")
        // Real PNG bytes from a 4 by 4 bitmap, so the app can read the image it is handed.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // The shadow content resolver returns these bytes when the app opens the picture's uri.
        shadowOf(compose.activity.contentResolver).registerInputStream(picture, ByteArrayInputStream(png))
        // The picker launch is recorded after the click; nextStartedActivityForResult takes it,
        // and receiveResult returns RESULT_OK with the uri to the app's result callback.
        compose.runOnIdle {
            val picker = shadowOf(compose.activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picture))
        }
        // The attached picture appears with its file name as content description.
        compose.onNode(hasContentDescription("picture.png")).assertExists()

        // A new item.
        compose.onNode(hasContentDescription(str(Res.string.item_details))).performClick()
        // The second text field takes the name that later shows on the item row.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Desk lamp")
        // Saving returns to booking with a sixth item.
        compose.onNodeWithText(str(Res.string.save_item)).performClick()
        compose.onNodeWithText("Desk lamp").assertExists()
        assertEquals(6, count(hasText("REF-000123")))

        // The first item, edited.
        compose.onAllNodes(hasContentDescription(str(Res.string.edit_action))).onFirst().performClick()
        // The field is cleared before typing, so the edited name replaces the old one instead of
        // being appended to it.
        compose.onAllNodes(hasSetTextAction())[1].performTextClearance()
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Vase")
        compose.onNodeWithText(str(Res.string.save_item)).performClick()
        compose.onNodeWithText("Vase").assertExists()
        // Editing replaces the row, so there are still six items.
        assertEquals(6, count(hasText("REF-000123")))

        // Continue leads to the overview.
        compose.onNodeWithText(str(Res.string.continue_text)).performClick()
        // The overview shows the picked company and the items as booked, not its starting values.
        compose.onNodeWithText("Atlas International Cargo").assertExists()
        // Algeria Cargo Hub must not show: the overview reflects the picked company.
        compose.onNodeWithText("Algeria Cargo Hub").assertDoesNotExist()
        compose.onNodeWithText("Desk lamp").assertExists()
        compose.onNodeWithText("Vase").assertExists()
        // All six booked items reach the overview.
        assertEquals(6, count(hasText("REF-000123")))
        compose.onNodeWithText(str(Res.string.submit_the_request)).performClick()
        compose.onNodeWithText(str(Res.string.shipment_request_submitted)).assertExists()
        // The request number is found inside a longer confirmation text.
        compose.onNodeWithText("KBX-784932", substring = true).assertExists()
        compose.onNodeWithText(str(Res.string.go_to_my_shipments)).performClick()
        // The button lands on the shipments tab, recognized by its search field.
        compose.onNodeWithText(str(Res.string.search_shipment_id), substring = true).assertExists()
    }

    @Test
    fun marketplaceSharesFavouritesWithDetailsAndHandsWhatsAppToTheSystem() {
        startAsMerchant()
        // Fetched from Koin up front so the test can read the same favourites the screens write.
        val favorites = GlobalContext.get().get<MarketPlaceFavoriteStore>()
        tile(Res.string.marketplace, Res.string.explore_now).performClick()
        compose.onNodeWithText(str(Res.string.featured_products)).assertExists()
        compose.onNodeWithText(str(Res.string.all_products)).assertExists()
        // Clickable nodes showing this price count as product cards here as well.
        val productCard = hasClickAction() and hasText("25000 DA")
        // At least the four featured cards must be there; the exact count isn't pinned.
        assertTrue(count(productCard) >= 4)
        search("zzz")
        // A query that matches nothing hides every card, featured ones included.
        assertEquals(0, count(productCard))
        search("matcha")
        // "matcha" matches the sample products, and the cards return.
        assertTrue(count(productCard) >= 4)

        // The heart on the first featured card (product 0).
        compose.onAllNodes(hasClickAction() and hasParent(productCard)).onFirst().performClick()
        // Read in runOnIdle so the click has been fully handled before the store is checked.
        compose.runOnIdle { assertTrue(favorites.isFavorite(0)) }

        compose.onAllNodes(productCard).onFirst().performClick()
        compose.onNodeWithText(str(Res.string.description)).assertExists()
        // The heart on the details page reads and writes the same favourite.
        compose.onNode(hasClickAction() and hasAnySibling(hasText(str(Res.string.description)))).performClick()
        compose.runOnIdle { assertFalse(favorites.isFavorite(0)) }

        compose.onNodeWithText(str(Res.string.contact_for_more_information)).performClick()
        // The intent is recorded by the application's shadow, not the activity's, and its data
        // must carry the contact number.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.contains("15555550100"))
    }
}
