@file:JvmName("SplashActivityKt")

package com.alvevex.app.splash

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun AppCompatActivity.hideSystemBars() {
    supportActionBar?.hide();
    val windowInsetController = WindowCompat.getInsetsController(window, window.decorView);
    windowInsetController?.let {
        with(it) {
            // Hidden bars reappear when the user swipes from a screen edge.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    } ?: return
    // Content is laid out beneath the status bar, which is then made transparent.
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    );
    window.statusBarColor = Color.TRANSPARENT;
}
