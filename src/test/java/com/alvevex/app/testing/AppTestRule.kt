package com.alvevex.app.testing

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.alvevex.stubs.server.ApiStubServer
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Shared test support (Robolectric). Per test it:
 * - creates the content providers that the manifest declares (Robolectric does not; Compose resources need
 *   org.jetbrains.compose.resources.AndroidContextProvider for Res.string/drawable/font);
 * - with [apiServer], starts the API server stand-in (stubs/server) on a free loopback port and points the
 *   app's HTTP client at it through the system property `alvevex.api.url` (read when the client is made);
 * - afterwards destroys the activities that [startLauncher] / [followStartedActivity] started (a live Compose
 *   activity keeps later Compose tests from getting idle) and stops Koin (MainApplication starts it again for the
 *   next test's new Application).
 *
 * Use: `@get:Rule(order = 0) val app = AppTestRule(apiServer = true)`, and with Compose
 * `@get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()` (or createEmptyComposeRule()
 * with [startLauncher]).
 */
class AppTestRule(private val apiServer: Boolean = false) : TestWatcher() {
    /** The API server stand-in of this test (with apiServer = true). */
    lateinit var server: ApiStubServer
        private set

    override fun starting(description: Description) {
        if (apiServer) {
            server = ApiStubServer().start()
            System.setProperty(API_URL, server.baseUrl)
        }
        createManifestProviders()
    }

    override fun finished(description: Description) {
        started.asReversed().forEach { c ->
            runCatching { c.pause() }
            runCatching { c.stop() }
            runCatching { c.destroy() }
        }
        started.clear()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
        if (apiServer) {
            server.stop()
            System.clearProperty(API_URL)
        }
    }

    companion object {
        const val API_URL = "alvevex.api.url"
        private val started = mutableListOf<ActivityController<out Activity>>()

        fun context(): Context = ApplicationProvider.getApplicationContext()

        /** Creates every content provider that the app's manifest declares. */
        fun createManifestProviders() {
            val ctx = context()
            @Suppress("DEPRECATION")
            val info = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_PROVIDERS)
            info.providers.orEmpty().forEach { provider ->
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(provider.name) as Class<ContentProvider>
                Robolectric.buildContentProvider(type).create(provider)
            }
        }

        /** Starts the app's launcher activity (as the system would from the home screen). */
        fun startLauncher(): Activity {
            val ctx = context()
            val intent = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)!!
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            return Robolectric.buildActivity(type, intent).also { started += it }.setup().get()
        }

        /** Runs the main looper [millis] ahead (delays, animations, posted work). */
        fun advance(millis: Long) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)

        /** Starts the activity that [from] asked to start (its next started intent), or null if none. */
        fun followStartedActivity(from: Activity): Activity? {
            val intent = shadowOf(from).nextStartedActivity ?: return null
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            return Robolectric.buildActivity(type, intent).also { started += it }.setup().get()
        }
    }
}
