/*
 * Sets up the dashboard for scanning items: the bottom navigation is hidden and a navy toolbar
 * shows the caller's title.
 */
package com.alvevex.app.mainScreen

import com.alvevex.app.theme.homeNavy

suspend fun selectScanItemsTab(dashboardViewModel: DashboardViewModel,scanItemsTitle: String) {
    dashboardViewModel.updateBottomNavigation(false)
    // Same toolbar values as book shipment; only the title differs.
    dashboardViewModel.toolBarViewModel.updateToolBar(
        titleVisibility = true,
        toolBarVisibility = true,
        backVisibility = true,
        title = scanItemsTitle,
        iconClick = false,
        bgColor = homeNavy
    )
}
