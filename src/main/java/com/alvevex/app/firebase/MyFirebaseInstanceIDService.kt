package com.alvevex.app.firebase

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService

class MyFirebaseInstanceIDService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Ignores the token passed in and asks FirebaseMessaging for the current token
        // asynchronously instead.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener<String> { task ->
                if (!task.isSuccessful) {
                    // A failed lookup ends here silently, with nothing logged.
                    return@OnCompleteListener
                }

                // The token itself is not logged
                Log.e("CheckParam", "New FCM token received")
            })
    }

    private fun sendRegistrationToServer(token: String) {
    }

    companion object {
        private const val TAG = "MyFirebaseIIDService"
    }
}
