/*
 * Sets up the dashboard for choosing transport: the bottom navigation is hidden and a navy toolbar
 * shows the caller's title.
 */
package com.alvevex.app.mainScreen

import com.alvevex.app.theme.homeNavy

suspend fun selectChooseTransportTab(dashboardViewModel: DashboardViewModel, chooseTransportTitle: String) {
    dashboardViewModel.updateBottomNavigation(false)
    // The back arrow is visible because no bottom bar is left for leaving this screen.
    dashboardViewModel.toolBarViewModel.updateToolBar(
        titleVisibility = true,
        toolBarVisibility = true,
        backVisibility = true,
        title = chooseTransportTitle,
        iconClick = false,
        bgColor = homeNavy
    )
}
