/*
 * Sets up the application process once at start: it records the application in several holders,
 * creates a main-thread handler and starts Koin with the app modules. It then uses the injected
 * preference manager to store the FCM token, apply the saved language as the default locale and
 * save the Android ID as the device cart ID.
 */
package com.alvevex.app.base

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.provider.Settings
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.di.getAndroidModules
import com.alvevex.app.di.getAppModule
import com.alvevex.app.di.getAuthModule
import com.alvevex.app.di.getAuthSellerModule
import com.alvevex.app.di.getCommonNetworkModule
import com.alvevex.app.shared.appContext.AppContext
import com.alvevex.app.shared.appContext.AppContextHolder
import com.alvevex.app.shared.notifications.platformModule
import com.alvevex.app.utility.AppContextProvider
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext

class MainApplication : Application() {
    companion object {
        var instance: Application? = null

        val context: Context
            get() = instance!!.applicationContext

        var wasInBackground = false

        @JvmStatic
        var applicationHandler: Handler? = null

    }

    /**
     * Koin resolves this lazily, so it must not be read before startKoin below runs; every use in
     * this class comes after that call.
     */
    private val sharedPreferenceManager: SharedPreferenceManager by inject()

    override fun onCreate() {
        super.onCreate()
        AppContextProvider.init(this)
        AppContextHolder.setApplication(this)
        instance = this
        AppContext.setUp(applicationContext)

        applicationHandler = applicationContext?.mainLooper?.let { Handler(it) }
        GlobalContext.startKoin {
            androidContext(this@MainApplication)
            modules(
                getAndroidModules(),
                getAppModule(),
                getAuthModule(),
                getCommonNetworkModule(),
                getAuthSellerModule(),
                platformModule()
            )
        }
        try {
            FirebaseApp.initializeApp(this)
            FirebaseMessaging.getInstance().subscribeToTopic("Android").addOnSuccessListener { }

            // Keep the latest FCM token in preferences
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                token?.let {
                    // This runs later in the task's success callback, so the preference may still
                    // hold an older token when onCreate returns; a null token leaves it unchanged.
                    sharedPreferenceManager.fcmToken = it
                }
                Log.i("CheckParam", "FcmToken " + sharedPreferenceManager.fcmToken)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Applies the saved language to the default locale and to the resources configuration; for
        // example, a stored "de" makes Locale("de") the default.
        val language = sharedPreferenceManager.getCurrentLanguage()
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)

        // A failure to read or save the Android ID is only logged, so start-up continues without a
        // cart ID.
        try {
            val androidId: String =
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            sharedPreferenceManager.setDeviceCartID(androidId)

        }catch (ex:Exception){
            ex.printStackTrace()
        }

    }
}
