/*
 * Drives MainActivity under Robolectric and checks start-up behaviour: the saved location is shown
 * first and then replaced by geocoded live fixes, location off brings up a settings-or-exit
 * dialog, notification extras become routes, the notification permission is requested after a
 * delay, and the update check logs its failure.
 */
package com.alvevex.app

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.alvevex.app.di.CommonLoading
import com.alvevex.app.di.LocalLatLng
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.permission.location.FakeGeocoder
import com.alvevex.app.shared.map.LocationPicked
import com.alvevex.app.testing.AppTestRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * FakeGeocoder is installed as a Robolectric shadow, and its addresses list supplies the geocoded
 * fields these tests expect.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeGeocoder::class])
class MainActivityTest {
    @get:Rule
    val appRule = AppTestRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Written as a getter, so each use fetches the shadow of the LocationManager again.
     */
    private val locationManager get() = shadowOf(app.getSystemService(LocationManager::class.java))

    /**
     * Holds each controller built by start, so tearDown can pause, stop and destroy it.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        // Destroyed and idled, so their compositions end and leave later Compose tests idle.
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        // addresses is shared state, so it is emptied after each test.
        FakeGeocoder.addresses = emptyList()
    }

    /**
     * The permissions are granted either way; enabled alone sets the location switch and the GPS
     * provider.
     */
    private fun locationOn(enabled: Boolean) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        locationManager.setLocationEnabled(enabled)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, enabled)
    }

    private fun start(intent: Intent = Intent(app, MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started += it }

    @Test
    fun publishesTheSavedLocationAtStartThenLiveFixes() {
        val prefs = GlobalContext.get().get<SharedPreferenceManager>()
        val loading = GlobalContext.get().get<CommonLoading>()
        // LocalLatLng takes the country code before the address and LocationPicked takes it after,
        // so the expected fields below are reordered.
        prefs.saveLastLocation(LocalLatLng("25.2048", "55.2708", "AE", "Sheikh Zayed Road, Dubai", "Dubai"))
        FakeGeocoder.addresses = listOf(FakeGeocoder.address("Corniche Road, Abu Dhabi", "AE", "Abu Dhabi", 24.4667, 54.3667))
        locationOn(true)

        start()
        // Before any fix arrives, the published location is the saved one.
        assertEquals(LocationPicked("25.2048", "55.2708", "Sheikh Zayed Road, Dubai", "AE", "Dubai"), loading.userLiveLocation)

        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 24.4667
            longitude = 54.3667
            time = System.currentTimeMillis()
        })
        // Idling runs the work posted to the main looper, which the geocoded location depends on.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LocationPicked("24.4667", "54.3667", "Corniche Road, Abu Dhabi", "AE", "Abu Dhabi"), loading.userLiveLocation)
        // The live fix is also saved and replaces the start-up value.
        assertEquals(LocalLatLng("24.4667", "54.3667", "AE", "Corniche Road, Abu Dhabi", "Abu Dhabi"), prefs.savedLastLocation)
    }

    @Test
    fun locationOffAsksToTurnItOnOrExit() {
        locationOn(false)
        val activity = start().get()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.settings), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun notificationExtrasBecomeTheDestination() {
        locationOn(true)
        val controller = start()
        val activity = controller.get()
        // newIntent delivers the extras to the running activity, and public_notification with
        // notificationID 9 maps to NotificationDetailsScreen/9.
        controller.newIntent(Intent().putExtra("type", "public_notification").putExtra("notificationID", "9"))
        assertEquals("NotificationDetailsScreen/9", activity.mainViewModel.destinationState.value)

        fun route(vararg extras: Pair<String, String>): String? {
            val intent = Intent()
            extras.forEach { intent.putExtra(it.first, it.second) }
            activity.intent = intent
            // getCurrentDestination is an extension declared inside the activity, so
            // with(activity) supplies its receiver.
            return with(activity) { intent.getCurrentDestination() }
        }
        assertEquals("DashboardScreen", route("destination" to "DashboardScreen", "type" to "booking_accepted"))
        // The same booking id extra gives a route for session_status_changed but null for offer.
        assertEquals("OrderDetailsScreen/13", route("type" to "session_status_changed", "booking_id" to "13"))
        assertNull(route("type" to "public_notification"))
        assertNull(route("type" to "offer", "booking_id" to "14"))
    }

    @Test
    fun asksForTheNotificationPermissionFiveSecondsAfterStart() {
        locationOn(true)
        val activity = start().get()
        // After 4000 ms there is no request; 1000 ms more makes five seconds, and by then the
        // request includes POST_NOTIFICATIONS.
        AppTestRule.advance(4000)
        assertNull(shadowOf(activity).lastRequestedPermission)
        AppTestRule.advance(1000)
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun updateCheckAtStartLogsItsFailure() {
        locationOn(true)
        start()
        // The update check is expected to fail here and to log under CheckParam once the main
        // looper is idle.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogsForTag("CheckParam").any {
            it.msg.startsWith("Main appUpdateInfoTask.addOnFailureListener")
        })
    }
}
