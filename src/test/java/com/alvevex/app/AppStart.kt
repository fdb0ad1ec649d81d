package com.alvevex.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alvevex.app.authFlow.screen.login.LoginVm
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.testing.AppTestRule
import com.alvevex.stubs.server.ApiStubServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (build/start.sh), not a test: Surefire runs it only when named (-Dtest=AppStart).
 * It starts the app the way Android does, from its launcher activity under Robolectric, with the API stand-in
 * running; ALVEVEX_START_ROLE (a login type such as "Marchant") first logs in that role by e-mail, as the login
 * screen does, and ALVEVEX_START_LANG saves a language ("ar"). It prints the texts on the screen and writes a
 * PNG screenshot to target/screens/.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule(order = 0)
    val app = AppTestRule(apiServer = true)

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val role = System.getenv("ALVEVEX_START_ROLE").orEmpty()
        val activity = launchApp(role, System.getenv("ALVEVEX_START_LANG").orEmpty(), app.server)
        compose.waitForIdle()
        println("== Screen texts (" + role.ifEmpty { "new user" } + ") ==")
        screenTexts(compose).forEach { println(it) }
        val file = File("target/screens/" + role.ifEmpty { "new-user" }.replace(' ', '-') + ".png")
        file.parentFile.mkdirs()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Screenshot: " + file.absolutePath)
    }

    companion object {
        /**
         * Saves [language] and logs [role] in (each when not empty) through the e-mail login against [server],
         * which gets that user first; then starts the launcher (the splash) and, after its delay, the activity it
         * opens; returns that activity.
         */
        fun launchApp(role: String = "", language: String = "", server: ApiStubServer? = null): Activity {
            val koin = GlobalContext.get()
            if (language.isNotEmpty()) koin.get<SharedPreferenceManager>().currentLanguage = language
            if (role.isNotEmpty()) koin.get<LoginVm>().run {
                server!!.addUser("Start", "User", "213", "555000000", "start@example.com", "Start@123")
                roleType = role
                email = "start@example.com"
                password = "Start@123"
                var loggedIn = false
                callLogInWithEmailAPI { loggedIn = true }
                repeat(1000) { if (!loggedIn) { Thread.sleep(10); AppTestRule.advance(0) } }
                check(loggedIn) { "the e-mail login did not finish" }
            }
            val splash = AppTestRule.startLauncher()
            AppTestRule.advance(2200)
            return AppTestRule.followStartedActivity(splash)!!
        }

        /** Every text on the screen, in the order of the semantics tree. */
        fun screenTexts(compose: ComposeTestRule): List<String> =
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
                .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
    }
}
