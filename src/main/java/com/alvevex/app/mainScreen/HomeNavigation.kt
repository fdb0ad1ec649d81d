/*
 * Prepares the dashboard for the home screen when invoked. It selects bottom-navigation index 0,
 * shows the bottom bar, and shows the navy toolbar with the home title and the notification icon
 * visible.
 */
package com.alvevex.app.mainScreen

import com.alvevex.app.theme.homeNavy

internal class HomeNavigation(private val dashboardViewModel: DashboardViewModel, private val homeTitle: String) {
    operator fun invoke(){
        dashboardViewModel.navigationViewModel.setSelectedIndex(0)
        dashboardViewModel.updateBottomNavigation(isVisible = true)
        // The wishlist flag is not passed here, so it takes updateToolBar's default.
        dashboardViewModel.toolBarViewModel.updateToolBar(
            isVisibleDrawerIcon = true, isVisibleToolbar = true,
            toolbarTitle = homeTitle,
            isVisibleNotification = true,
            toolbarColor = homeNavy,
        )   
    }
}
