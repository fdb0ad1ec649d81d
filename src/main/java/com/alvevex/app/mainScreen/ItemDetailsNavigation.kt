/*
 * Sets up the shared dashboard for item details. The bottom bar is hidden, and the navy toolbar
 * shows the given title and the wishlist icon, with notifications off.
 */
package com.alvevex.app.mainScreen

import com.alvevex.app.theme.homeNavy

internal class ItemDetailsNavigation(private val dashboardViewModel: DashboardViewModel, private val itemDetailsTitle: String) {
    operator fun invoke(){
        // No selected index is set here, so the bottom-navigation selection stays as the previous
        // screen left it.
        dashboardViewModel.updateBottomNavigation(isVisible = false)
        dashboardViewModel.toolBarViewModel.updateToolBar(
            isVisibleDrawerIcon = true, isVisibleToolbar = true,
            toolbarTitle = itemDetailsTitle,
            isVisibleToolbarWishlist = true,
            isVisibleNotification = false,
            toolbarColor = homeNavy,
        )  
    }
}
