/*
 * Launches OnlyLocationPickerActivity for a result under Robolectric, with geocoding answered by
 * FakeGeocoder and the device placed through a shadowed LocationManager. Each test sets the
 * address list the geocoder returns, drives the activity through its Compose buttons or the search
 * field, then reads either the JSON result or the latest toast. After every step that posts work,
 * idle() runs the main looper and then waits for Compose. FakeGeocoder.addresses is static, so
 * setUp and tearDown reset it to keep tests apart.
 */
package com.alvevex.app.chooseLocation.onlyLocation

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alvevex.app.R
import com.alvevex.app.permission.location.FakeGeocoder
import com.alvevex.app.shared.map.LocationPicked
import com.alvevex.app.testing.AppTestRule
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * FakeGeocoder is installed as a Robolectric shadow for every test in the class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeGeocoder::class])
class OnlyLocationPickerActivityTest {
    @get:Rule(order = 0)
    val appRule = AppTestRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val mall = FakeGeocoder.address("Dubai Mall, Downtown Dubai", "AE", "Dubai", 25.1972, 55.2796)
    private val marina = FakeGeocoder.address("Marina Walk, Dubai Marina", "AE", "Dubai", 25.0800, 55.1400)

    @Before
    fun setUp() {
        // Both location permissions are granted before any launch.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        deviceAt(25.2048, 55.2708)
        FakeGeocoder.addresses = listOf(mall, marina)
    }

    @After
    fun tearDown() {
        // Closes the activity the test launched, then idles so its teardown runs before the
        // geocoder list is emptied.
        scenario?.close()
        shadowOf(Looper.getMainLooper()).idle()
        FakeGeocoder.addresses = emptyList()
    }

    private fun deviceAt(lat: Double, lng: Double) {
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        // Location and the GPS provider are switched on, and a GPS fix dated now becomes the last
        // known location.
        locationManager.setLocationEnabled(true)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            time = System.currentTimeMillis()
        })
    }

    /**
     * Held so tearDown can close whichever activity the test launched.
     */
    private var scenario: ActivityScenario<OnlyLocationPickerActivity>? = null

    private fun launch(intent: Intent): ActivityScenario<OnlyLocationPickerActivity> =
        ActivityScenario.launchActivityForResult<OnlyLocationPickerActivity>(intent).also { scenario = it; idle() }

    private fun idle() {
        // Runs pending main-thread work, then waits until Compose has nothing pending.
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
    }

    private fun ActivityScenario<OnlyLocationPickerActivity>.pickedLocation(): LocationPicked {
        // A result other than RESULT_OK fails here, before the extra is read.
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The picked place comes back as JSON in the pickedLocation extra.
        return Gson().fromJson(result.resultData.getStringExtra("pickedLocation"), LocationPicked::class.java)
    }

    @Test
    fun searchedPlaceMovesTheMapAndContinueReturnsIt() {
        val scenario = launch(OnlyLocationPickerActivity.getIntent(app))
        scenario.onActivity {
            // The autocomplete fragment's view is the search EditText itself; the IME search
            // action starts the lookup.
            val search = it.supportFragmentManager.findFragmentById(R.id.autocompleteFragmentChoose)!!.requireView() as EditText
            search.setText("Dubai Mall")
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        idle()
        compose.onNodeWithText("Add New Address").assertExists()
        compose.onNodeWithText("Dubai Mall, Downtown Dubai").assertExists()

        compose.onNodeWithText("Continue").performClick()
        idle()

        val picked = scenario.pickedLocation()
        // Coordinates come back as strings, here 25.1972 and 55.2796 from the mall entry.
        assertEquals(LocationPicked("25.1972", "55.2796", "Dubai Mall, Downtown Dubai", "AE", "Dubai"), picked)
    }

    @Test
    fun editIntentOpensAtTheGivenAddress() {
        val edited = LocationPicked("25.08", "55.14", "Marina Walk, Dubai Marina", "AE", "Dubai")
        // The edit intent carries the address to show, so the title reads Edit Address and the map
        // opens at it.
        val scenario = launch(OnlyLocationPickerActivity.getEditIntent(app, edited))
        compose.onNodeWithText("Edit Address").assertExists()
        compose.onNodeWithText("Marina Walk, Dubai Marina").assertExists()

        compose.onNodeWithText("Continue").performClick()
        idle()

        // Returned unchanged, string for string, including 25.08 rather than 25.0800.
        assertEquals(edited, scenario.pickedLocation())
    }

    @Test
    fun backCancels() {
        val scenario = launch(OnlyLocationPickerActivity.getIntent(app))
        // The back arrow finishes with RESULT_CANCELED and no data to parse.
        compose.onNodeWithText("←").performClick()
        idle()
        assertEquals(Activity.RESULT_CANCELED, scenario.result.resultCode)
    }

    @Test
    fun continueOutsideTheEmiratesOnlyToasts() {
        // A single result with country code DZ, not AE, which Continue must refuse.
        FakeGeocoder.addresses = listOf(FakeGeocoder.address("Rue Didouche Mourad, Algiers", "DZ", "Algiers", 36.7700, 3.0600))
        val scenario = launch(OnlyLocationPickerActivity.getIntent(app))
        compose.onNodeWithText("Rue Didouche Mourad, Algiers").assertExists()
        compose.onNodeWithText("Continue").performClick()
        idle()
        assertEquals(app.getString(R.string.only_uae_address), ShadowToast.getTextOfLatestToast())
        // The activity stays open, so another place can still be picked.
        scenario.onActivity { assertFalse(it.isFinishing) }
    }

    @Test
    fun continueWithoutAddressOnlyToasts() {
        // With no geocoder result there is no address to return.
        FakeGeocoder.addresses = emptyList()
        val scenario = launch(OnlyLocationPickerActivity.getIntent(app))
        compose.onNodeWithText("Continue").performClick()
        idle()
        assertEquals("Address not found", ShadowToast.getTextOfLatestToast())
        scenario.onActivity { assertFalse(it.isFinishing) }
    }
}
