/*
 * Sets up the dashboard for the recent list. It hides the bottom bar and shows a navy toolbar with
 * the wishlist icon, and picks the title from the cargo flag.
 */
package com.alvevex.app.mainScreen

import com.alvevex.app.theme.homeNavy

internal class RecentNavigation(private val dashboardViewModel: DashboardViewModel, private val isCargo: Boolean, private val recentRequestsTitle: String, private val recentShipmentsTitle: String) {
    operator fun invoke(){
        dashboardViewModel.updateBottomNavigation(isVisible = false)
        // The title depends on isCargo: true gives recentRequestsTitle, and false gives
        // recentShipmentsTitle.
        dashboardViewModel.toolBarViewModel.updateToolBar(
            isVisibleDrawerIcon = true, isVisibleToolbar = true,
            toolbarTitle = if(isCargo) recentRequestsTitle else recentShipmentsTitle,
            isVisibleToolbarWishlist = true,
            isVisibleNotification = false,
            toolbarColor = homeNavy,
        ) 
    }
}
