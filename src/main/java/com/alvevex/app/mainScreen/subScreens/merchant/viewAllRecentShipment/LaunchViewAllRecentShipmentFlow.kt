/*
 * Shows the full recent-shipment list on a navy backdrop, under a rounded, scrolling sheet that
 * holds a search bar and one card per shipment. The rows come from HomeVM.recentShipments after
 * passing through ViewAllRecentShipmentVM.filteredShipments. The search bar writes its text back
 * into that same view model, so typing changes what filteredShipments returns. Tapping a card
 * passes a details route to newRoute, and the caller does the navigating.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.viewAllRecentShipment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.alvevex.app.common.widgets.AppSearchBar
import com.alvevex.app.common.widgets.SearchEmptyState
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.mainScreen.subScreens.merchant.home.HomeShipmentCard
import com.alvevex.app.mainScreen.subScreens.merchant.home.HomeVM
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.homeBg
import com.alvevex.app.theme.homeNavy
import org.koin.compose.viewmodel.koinViewModel

/**
 * View All Recent Shipments flow orchestrator. Reads the shipment list from
 * the shared [HomeVM] and renders it inside a rounded body sheet. Local
 * search filters the list as the user types via [ViewAllRecentShipmentVM].
 */
@Composable
fun LaunchViewAllRecentShipmentFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit,
) {
    val homeVM = koinViewModel<HomeVM>()
    val vm = koinViewModel<ViewAllRecentShipmentVM>()
    // This filter runs again on every recomposition, so the list always reflects the current
    // searchText and the current recentShipments.
    val shipments = vm.filteredShipments(homeVM.recentShipments)
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

    // The navy background shows only at the two clipped top corners of the sheet.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(homeNavy),
        contentAlignment = Alignment.TopStart,
    ) {
        // The clip comes before the background so the light fill keeps the rounded corners. The
        // bottom padding comes after verticalScroll, so it is added inside the scrolling content
        // rather than around the viewport.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(sheetShape)
                .background(homeBg)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 24.dp),
        ) {
            Spacer(Modifier.height(16.dp))

            AppSearchBar(
                value = vm.searchText,
                onValueChange = { vm.searchText = it },
            )

            Spacer(Modifier.height(15.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The same empty state appears when a search matches nothing and when there are no
                // shipments at all.
                if (shipments.isEmpty()) {
                    SearchEmptyState()
                } else {
                    // Every card is composed at once, not lazily. The click lambda is remembered
                    // per shipment and only rebuilt when newRoute or that shipment changes.
                    shipments.forEach { shipment ->
                        val onShipmentClick = remember(newRoute, shipment) {
                            {
                                // The route is built from the shipment's detailsId.
                                newRoute(
                                    DashboardSubScreen.LaunchShipmentsDetailsFlow.createRoute(
                                        shipment.detailsId
                                    )
                                )
                            }
                        }
                        HomeShipmentCard(
                            shipment = shipment,
                            onClick = onShipmentClick,
                        )
                    }
                }
            }
        }
    }
}
