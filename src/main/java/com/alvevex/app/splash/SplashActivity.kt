/*
 * Shows a full-screen composed splash for a fixed delay, then starts MainActivity with this
 * launch's extras and finishes itself. onCreate installs the system splash, sets the window
 * background, hides the system bars, draws SplashBox and then posts the delayed hand-off on a
 * main-thread Handler that onDestroy clears.
 */
package com.alvevex.app.splash

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.alvevex.app.MainActivity
import com.alvevex.app.R
import com.alvevex.app.utility.handleEmpty

class SplashActivity : AppCompatActivity() {
    /**
     * Delay in milliseconds: 2200 gives 2.2 seconds before MainActivity starts.
     */
    var SPLASH_DISPLAY_LENGTH: Long = 2200
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        installSplashScreen();

        window.setBackgroundDrawableResource(R.drawable.splash_window_background);

        super.onCreate(savedInstanceState)
        hideSystemBars();

        setContent {
            SplashBox()
        }
        callToNextActivity();
    }

    private fun callToNextActivity() {
        handler.postDelayed({
            val mainIntent = Intent(this@SplashActivity, MainActivity::class.java);
            val intentExtra = this@SplashActivity.intent.extras;
            // extras is null when the launching intent carried none; it goes to handleEmpty before
            // putExtras copies it into the new intent.
            mainIntent.putExtras(handleEmpty(intentExtra));
            startActivity(mainIntent);
            // Finishing drops the splash from the back stack, so pressing back in MainActivity
            // does not return here.
            finish();
        }, SPLASH_DISPLAY_LENGTH);
    }

    override fun onDestroy() {
        // A splash left by back or a rotation opens nothing; a recreated one posts its own task.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}

/**
 * Hides the action bar and the system bars, and a swipe brings the bars back.
 */
fun AppCompatActivity.hideSystemBars() {
    supportActionBar?.hide();
    val windowInsetController = WindowCompat.getInsetsController(window, window.decorView);
    windowInsetController?.let {
        with(it) {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    } ?: return
    // This is reached only when an insets controller exists, because the elvis return skips these
    // layout flags and the transparent status bar otherwise.
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    );
    window.statusBarColor = Color.TRANSPARENT;
}
