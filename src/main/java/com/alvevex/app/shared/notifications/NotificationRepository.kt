package com.alvevex.app.shared.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Counts the push notifications that arrive while someone listens: the messaging service
 * announces each one with the local broadcast "NotificationRefresher".
 */
class NotificationRepository(private val context: Context) {

    /**
     * Emits 0, then the number of notifications received since listening began, one more per
     * broadcast.
     */
    fun listenForAllNotificationsPendingCount(): Flow<Int> = callbackFlow {
        var count = 0
        trySend(count)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                trySend(++count)
            }
        }
        val broadcastManager = LocalBroadcastManager.getInstance(context)
        broadcastManager.registerReceiver(receiver, IntentFilter(NOTIFICATION_REFRESHER))
        awaitClose { broadcastManager.unregisterReceiver(receiver) }
    }

    companion object {
        const val NOTIFICATION_REFRESHER = "NotificationRefresher"
    }
}
