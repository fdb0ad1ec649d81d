/*
 * Shows a full-screen, vertically centered prompt saying that an address can be added later. Its
 * single continue button sends the dashboard route through newRoute. No address is collected or
 * saved here, and navigation is left entirely to the caller's callback.
 */
package com.alvevex.app.authFLow.login.addressAuth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.alvevex.app.common.MainButton3
import com.alvevex.app.navigationControler.Screen
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.TextSize16
import com.alvevex.app.theme.TextSize24
import com.alvevex.app.theme.black
import com.alvevex.app.theme.white

import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.add_address
import alvevex.composeapp.generated.resources.continue_text

import org.jetbrains.compose.resources.stringResource

/**
 * newRoute receives a route string and is expected to perform the navigation.
 */
@Composable
fun AddAddressAuthScreenFlow(newRoute: (String) -> Unit) {
    // statusBarsPadding is applied before padding, so the 16 dp inset is added below the status
    // bar area instead of overlapping it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .statusBarsPadding()
            .padding(16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(Res.string.add_address),
            color = black,
            style = bold(TextSize24())
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = "Address can be added later from My Profile.",
            color = black,
            style = TextSize16()
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The only action hands Screen.DashboardScreen.route to the caller instead of navigating
        // itself.
        MainButton3(
            text = stringResource(Res.string.continue_text),
            onClick = {
                newRoute(Screen.DashboardScreen.route)
            }
        )
    }
}
