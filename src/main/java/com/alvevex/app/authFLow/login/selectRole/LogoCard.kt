/*
 * Shows AlvevexLogo with 24 dp of padding below it, added outside the logo's 120 dp square.
 */
package com.alvevex.app.authFLow.login.selectRole

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alvevex.app.authFLow.login.registerFlow.AlvevexLogo

/**
 * The app logo above the role cards.
 */
@Composable
fun LogoCard() {
    AlvevexLogo(Modifier.padding(bottom = 24.dp))
}
