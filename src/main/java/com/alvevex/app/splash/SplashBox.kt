/*
 * Draws the splash: a full-screen box filled with the splashBackground colour from Android
 * resources, with a 160 dp image from the Compose resource library centred in it.
 */
package com.alvevex.app.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.alvevex.app.R

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.ic_splash_img

import org.jetbrains.compose.resources.painterResource

/**
 * Full-screen splash content: the splash image centred on the splash background colour.
 */
@Composable
fun SplashBox() {
    Box(
        modifier = Modifier.fillMaxSize().background(colorResource(R.color.splashBackground)),
        contentAlignment = Alignment.Center
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(Res.drawable.ic_splash_img),
            contentDescription = null,
            modifier = Modifier.size(160.dp)
        )
    }
}
