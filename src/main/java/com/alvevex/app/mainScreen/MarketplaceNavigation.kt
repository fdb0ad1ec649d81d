/*
 * Prepares the dashboard for the marketplace. The bottom bar stays visible, and the navy toolbar
 * shows this title and the wishlist icon but no notifications.
 */
package com.alvevex.app.mainScreen

import com.alvevex.app.theme.homeNavy

internal class MarketplaceNavigation(private val dashboardViewModel: DashboardViewModel,private val marketplaceTitle: String) {
    operator fun invoke(){
        // This is the same index 2 that AllProductsNavigation selects, so both screens highlight
        // one bottom tab.
        dashboardViewModel.navigationViewModel.setSelectedIndex(2)
        dashboardViewModel.updateBottomNavigation(isVisible = true)
        dashboardViewModel.toolBarViewModel.updateToolBar(
            isVisibleDrawerIcon = true, isVisibleToolbar = true,
            toolbarTitle = marketplaceTitle,
            isVisibleToolbarWishlist = true,
            isVisibleNotification = false,
            toolbarColor = homeNavy,
        )  
    }
}
