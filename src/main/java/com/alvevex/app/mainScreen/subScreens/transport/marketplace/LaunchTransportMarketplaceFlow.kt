/*
 * Draws the transport marketplace screen: a full-screen navy box holds a light sheet with rounded
 * top corners, and the sheet shows one bold title. The screen's view model comes from Koin, and is
 * not passed in by the caller.
 */
package com.alvevex.app.mainScreen.subScreens.transport.marketplace

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.theme.bold
import com.alvevex.app.theme.TextSize18
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import com.alvevex.app.theme.black
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.marketplace
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * The Koin lookup runs each time this composable is called, so the view model comes from the
 * current Koin and view-model scope.
 */
@Composable
fun LaunchTransportMarketplaceFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (newRoute: String) -> Unit,
) {
    //view model
    val viewModel = koinViewModel<TransportMarketplaceVM>()
    //View
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

    //Container
    Box(
        modifier = Modifier.fillMaxSize().background(homeNavy),
        contentAlignment = Alignment.TopStart
    ) {
        // The clip comes before the background, so the homeBg fill takes the 24dp top corners and
        // the navy box shows behind them; the padding comes after both, so it insets the content
        // and not the sheet.
        Column(
            modifier = Modifier.fillMaxSize().clip(sheetShape).background(homeBg)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title comes from the string resources, drawn black and bold at TextSize18.
            Text(
                text = stringResource(Res.string.marketplace), color = black, style = bold(
                    TextSize18()
                )
            )
        }
    }
}
