/*
 * Draws the cargo marketplace screen: a navy backdrop under a rounded, scrollable light sheet
 * holding a search bar bound to CargoMarketplaceVM. Typing writes into the view model's Compose
 * state, which recomposes the screen, and any non-blank query shows the empty-search widget.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.marketplace

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.alvevex.app.common.widgets.SearchEmptyState
import com.alvevex.app.common.widgets.AppSearchBar
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy

import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun LaunchCargoMarketplaceFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // Only the top corners are rounded, so the navy Box shows around the sheet's upper edge.
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    // The search text is held by this Koin-provided view model rather than by local remembered
    // state.
    val viewModel = koinViewModel<CargoMarketplaceVM>()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeNavy),
        contentAlignment = Alignment.TopStart
    ) {
        // Clip and background precede verticalScroll, so the rounded sheet stays fixed while its
        // content scrolls; the padding sits inside the scroll, adding 100dp after the last item.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(sheetShape)
                .background(homeBg)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 100.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(16.dp))
            AppSearchBar(viewModel.searchText, { viewModel.searchText = it })
            // Text made only of whitespace counts as blank and keeps the empty state hidden.
            if(viewModel.searchText.isNotBlank())
                SearchEmptyState()
        }
    }
}
