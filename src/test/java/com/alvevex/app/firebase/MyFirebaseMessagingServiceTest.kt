/*
 * Feeds MyFirebaseMessagingService a hand-built RemoteMessage and checks its two outputs: a
 * notification posted through NotificationManager and a local broadcast with action
 * NotificationRefresher. deliver() registers the collecting receiver, builds the message bundle,
 * calls onMessageReceived on a service set up by Robolectric, and idles the main looper so the
 * broadcast arrives. The first test follows the notification's tap intent into MainActivity to
 * check the destination it picks; the second shows a data-only message broadcasting without
 * posting anything.
 */
package com.alvevex.app.firebase

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.alvevex.app.MainActivity
import com.alvevex.app.testing.AppTestRule
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    @get:Rule
    val appRule = AppTestRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val notificationManager = context.getSystemService(NotificationManager::class.java)!!
    /**
     * Every broadcast the receiver gets, in arrival order; each test expects exactly one.
     */
    private val broadcasts = mutableListOf<Intent>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            broadcasts += intent
        }
    }

    @After
    fun tearDown() {
        // deliver() registers the receiver on each call, so it is removed after each test.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    private fun deliver(data: Map<String, String>, notification: Boolean) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter("NotificationRefresher"))
        // The service logs the whole message with Gson; on this JVM host the bundle's class loader
        // (Robolectric's) is not serializable, so the message carries none.
        val bundle = Bundle().apply { classLoader = null }
        // Data pairs become string extras of the message.
        data.forEach { (key, value) -> bundle.putString(key, value) }
        // These extra keys give the message a notification part, with the title and body the first
        // test reads back.
        if (notification) {
            bundle.putString("gcm.n.e", "1")
            bundle.putString("gcm.n.title", "Booking accepted")
            bundle.putString("gcm.n.body", "Your booking 77 was accepted")
        }
        // setupService creates the service through its lifecycle before the message is handed to
        // it directly.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(bundle))
        // LocalBroadcastManager delivers on the main looper, so the broadcast reaches the list
        // only after this idle.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun messageWithNotificationPostsItAndBroadcastsTheRefresh() {
        deliver(mapOf("type" to "booking_accepted", "order_id" to "77", "booking_id" to "77", "note" to ""), notification = true)

        val posted = shadowOf(notificationManager).getNotification(100)
        assertNotNull(posted)
        assertEquals("MyNotifications", posted.channelId)
        assertNotNull(notificationManager.getNotificationChannel("MyNotifications"))
        assertEquals("Booking accepted", shadowOf(posted).contentTitle)
        assertEquals("Your booking 77 was accepted", shadowOf(posted).contentText)

        // The intent the notification's PendingIntent would start when tapped.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("booking_accepted", tap.getStringExtra("type"))
        assertEquals("77", tap.getStringExtra("booking_id"))
        assertTrue(tap.getBooleanExtra("fromNotification", false))
        // note was sent as an empty string, so the tap intent does not carry it.
        assertTrue("empty values are left out", !tap.hasExtra("note"))

        assertEquals(1, broadcasts.size)
        assertEquals("booking_accepted", broadcasts[0].getStringExtra("type"))
        // order_id from the data arrives under the extra name orderId.
        assertEquals("77", broadcasts[0].getStringExtra("orderId"))

        // Tapping it opens MainActivity, which hands the linked screen to the dashboard.
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        // Booking 77 must become the order details destination.
        assertEquals("OrderDetailsScreen/77", main.get().mainViewModel.destinationState.value)
        // The activity is torn down and the looper idled so nothing it posted outlives the test.
        main.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun dataOnlyMessageBroadcastsWithoutNotification() {
        deliver(mapOf("order_id" to "5"), notification = false)

        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
        assertEquals(1, broadcasts.size)
        // With no type in the data, the extra is absent rather than the text null.
        assertNull("a missing type is no \"null\" text", broadcasts[0].getStringExtra("type"))
        assertEquals("5", broadcasts[0].getStringExtra("orderId"))
    }
}
