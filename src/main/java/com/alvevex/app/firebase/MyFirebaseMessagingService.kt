/*
 * Handles incoming FCM messages by first rebroadcasting each message's "type" and "order_id" data
 * values inside the app under the "NotificationRefresher" action. If the message also carries a
 * notification payload, it then posts a high-priority system notification. Tapping that
 * notification opens MainActivity with the message data as extras. The fields are overwritten by
 * every message, and urlImage is refilled while the tap intent's extras are built.
 */
package com.alvevex.app.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.alvevex.app.MainActivity
import com.alvevex.app.R
import com.alvevex.app.extensionFunctions.handleNull

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Holds the latest message's non-empty "imageURL" data value, or stays empty; only
     * getMessageBundle sets it.
     */
    var urlImage = ""

    var type: String? = ""

    var order_id: String? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.data
        val notification = remoteMessage.notification
        val clickAction = notification?.clickAction

        Log.e(
            "CheckParam",
            "Message Reci remote  " + data + "  " + "\n" + " notification " + clickAction
        )
        Log.e(
            "CheckParam",
            "Message Reci remote  " + Gson().toJson(remoteMessage)
        )
        // A missing key gives a null extra.
        type = remoteMessage.data.get("type")
        order_id = remoteMessage.data.get("order_id")
        // A local broadcast reaches only receivers registered in this app process for this exact
        // action name.
        val myIntent = Intent("NotificationRefresher")

        myIntent.putExtra("type", type)
        myIntent.putExtra("orderId", order_id)

        sendUpdateNotification(myIntent)
        // The fixed id 100 means each new notification replaces the one posted before it.
        createANotificationChannel(remoteMessage, this, 100)
    }

    private fun sendUpdateNotification(intent: Intent) {
        // Broadcast to the notification
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }


    private fun createANotificationChannel(
        remoteMessage: RemoteMessage,
        context: Context,
        id: Int
    ) {

        Log.i("push_test", "002   " + Gson().toJson(remoteMessage.notification))
        // A data-only message has a null notification, so nothing is posted and only the broadcast
        // above happens.
        remoteMessage.notification?.apply {
            Log.i("push_test", "003   " + Gson().toJson(this))
            // A null or blank channel id from the message falls back to "MyNotifications", so the
            // builder below uses the same channel that was just created.
            val CHANNEL_ID = createChannelId(this.channelId)
            // Notification channels exist only from API 26, and on those versions a notification
            // must name one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel(CHANNEL_ID, context)
            val builder = NotificationCompat.Builder(context, createChannelId(this.channelId))
                .setContentTitle(this.title)
                .setContentText(this.body)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(NotificationCompat.BigTextStyle())
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

            builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(notificationIntent(remoteMessage))
                .setAutoCancel(true)
            val notificationManager = context.getSystemService(
                NOTIFICATION_SERVICE
            ) as NotificationManager
            notificationManager.notify(id, builder.build())
        }
    }


    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(id: String, context: Context) {
        // The channel id is also used as the name users see in system settings.
        val notificationChannel = NotificationChannel(
            id,
            id,
            NotificationManager.IMPORTANCE_HIGH
        )

        val notificationManager = context.getSystemService(
            NOTIFICATION_SERVICE
        ) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
    }


    private fun createChannelId(id: String?): String {
        return if (id == null || id.isBlank()) "MyNotifications" else id
    }

    /**
     * Represents pending intent for notification.
     */
    fun notificationIntent(remoteMessage: RemoteMessage): PendingIntent {
        val intent = Intent(applicationContext, MainActivity::class.java).apply {
            // A service has no task of its own to join, so NEW_TASK is required; CLEAR_TASK drops
            // any activities already in that task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtras(getMessageBundle(remoteMessage.data))
            // PendingIntent matching ignores extras, and every request code here is 0, so a unique
            // action keeps each tap from reusing an older notification's extras.
            action = System.currentTimeMillis().toString()
        }
        return intent.getPendingIntent()
    }


    /**
     * Always adds "fromNotification" = true and skips empty values, so {"type":"x","note":""}
     * yields only "type" and "fromNotification".
     */
    private fun getMessageBundle(map: Map<String, String>): Bundle {
        urlImage = ""
        val bundle = Bundle()
        bundle.putBoolean("fromNotification", true)
        for ((key, value) in map) {
            if (value.isNotEmpty()) {
                bundle.putString(key, value)
                if (key == "imageURL") {
                    urlImage = value
                }
                Log.e("CheckParam", "$key  In Get Message  $value")
            }
        }
        return bundle
    }

    fun Intent.getPendingIntent(): PendingIntent {
        // From API 31 a mutability flag is mandatory; below that, FLAG_UPDATE_CURRENT replaces the
        // extras of any matching PendingIntent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this@MyFirebaseMessagingService, 0, this, PendingIntent.FLAG_MUTABLE)!!
        } else {
            PendingIntent.getActivity(
                this@MyFirebaseMessagingService,
                0,
                this,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )!!
        }
    }
}

/**
 * An absent key gives an empty string, while a present value is passed through handleNull.
 */
fun Map<String, String>.getKeyHandelNull(key: String): String {
    return if (this.containsKey(key)) {
        this[key].handleNull()
    } else {
        ""
    }
}
