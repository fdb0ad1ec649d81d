/*
 * Shows recent cargo requests as a searchable, scrollable list on a light sheet with rounded top
 * corners, set over a navy backdrop. The list comes from CargoHomeVM.recentRequests, filtered by
 * ViewAllRecentRequestsVM against its searchText. Typing in the search bar writes that text.
 * Tapping a card passes the details route for that request's id to newRoute.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.viewAllRecentRequests

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import org.koin.compose.viewmodel.koinViewModel
import com.alvevex.app.common.widgets.AppSearchBar
import com.alvevex.app.common.widgets.SearchEmptyState
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.mainScreen.subScreens.cargo.common.CargoRequestCard
import com.alvevex.app.mainScreen.subScreens.cargo.home.CargoHomeVM
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy

@Composable
fun LaunchViewAllRecentRequestsFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit,
) {
    // Both view models come from Koin. The source list is read from CargoHomeVM, while the search
    // text and the filtering live in ViewAllRecentRequestsVM.
    val homeVM = koinViewModel<CargoHomeVM>()
    val viewModel = koinViewModel<ViewAllRecentRequestsVM>()
    // Filtering runs each time this function recomposes, and nothing caches the result. The same
    // list decides between the empty state and the cards.
    val requests = viewModel.filteredRequests(homeVM.recentRequests)
    // Only the top corners are rounded, so the navy Box shows behind the sheet's upper corners.
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

    Box(
        modifier = Modifier.fillMaxSize().background(homeNavy),
        contentAlignment = Alignment.TopStart,
    ) {
        // Clipping before the background makes the light fill follow the rounded shape. Because
        // verticalScroll comes before padding, the bottom 24dp is part of the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(sheetShape)
                .background(homeBg)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 24.dp)
        ) {
            Spacer(Modifier.height(16.dp))

            AppSearchBar(
                value = viewModel.searchText,
                onValueChange = { viewModel.searchText = it },
            )

            Spacer(Modifier.height(15.dp))

            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // An empty result shows SearchEmptyState instead of cards, whether there are no
                // requests or nothing matches the search.
                if (requests.isEmpty()) {
                    SearchEmptyState()
                } else {
                    // Because this is a plain forEach inside a scrolling Column, every card is
                    // composed at once rather than lazily.
                    requests.forEach { request ->
                        CargoRequestCard(
                            item = request,
                            onClick = {
                                newRoute(
                                    DashboardSubScreen.LaunchShipmentsDetailsFlow
                                        .createRoute(request.id)
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}
