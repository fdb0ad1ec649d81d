/*
 * Sets the dashboard up for the overview screen. It hides the bottom bar and shows a navy toolbar
 * with the given title and the wishlist icon, with notifications off.
 */
package com.alvevex.app.mainScreen

import com.alvevex.app.theme.homeNavy

internal class OverviewNavigation(private val dashboardViewModel: DashboardViewModel,private val overviewTitle: String) {
    operator fun invoke(){
        // The selected bottom-navigation index is left unchanged.
        dashboardViewModel.updateBottomNavigation(isVisible = false)
        dashboardViewModel.toolBarViewModel.updateToolBar(
            isVisibleDrawerIcon = true, isVisibleToolbar = true,
            toolbarTitle = overviewTitle,
            isVisibleToolbarWishlist = true,
            isVisibleNotification = false,
            toolbarColor = homeNavy,
        )  
    }
}
