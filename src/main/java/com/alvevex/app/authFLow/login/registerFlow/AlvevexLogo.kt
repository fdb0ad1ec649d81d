/*
 * Draws the ic_logo drawable as a fixed 120 dp square, with no content description, so screen
 * readers skip it. The caller's modifier comes first in the chain.
 */
package com.alvevex.app.authFLow.login.registerFlow

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.ic_logo

import org.jetbrains.compose.resources.painterResource

/**
 * The app logo, as the auth screens show it at their top.
 */
@Composable
fun AlvevexLogo(modifier: Modifier = Modifier) {
    // Because size is chained after the caller's modifier, padding the caller adds sits outside
    // the 120 dp square.
    Image(
        painter = painterResource(Res.drawable.ic_logo),
        contentDescription = null,
        modifier = modifier.size(120.dp)
    )
}
