package com.alvevex.app.mainScreen.subScreens.customer.marketplace

import androidx.compose.runtime.Composable
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.mainScreen.subScreens.merchant.marketPlace.LaunchMarketPlaceFlow
import org.koin.compose.viewmodel.koinViewModel

/**
 * This is the customer entry point to the marketplace. It passes the dashboard view model and the
 * route callback straight to the merchant flow.
 */
@Composable
fun LaunchCustomerMarketplaceFlow(
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit
) {
    // Resolves the view model so it is registered with the current owner; the UI is the merchant marketplace flow
    koinViewModel<CustomerMarketplaceVM>()
    LaunchMarketPlaceFlow(
        dashboardViewModel = dashboardViewModel,
        newRoute = newRoute
    )
}
