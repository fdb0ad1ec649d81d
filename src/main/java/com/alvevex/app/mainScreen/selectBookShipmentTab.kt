/*
 * Sets up the dashboard for booking a shipment: the bottom navigation is hidden and a navy toolbar
 * shows the caller's title.
 */
package com.alvevex.app.mainScreen

import com.alvevex.app.theme.homeNavy

/**
 * Suspends, so callers need a coroutine; the bottom-bar change runs before the toolbar update.
 */
suspend fun selectBookShipmentTab(dashboardViewModel: DashboardViewModel, bookShipmentTitle: String) {
    dashboardViewModel.updateBottomNavigation(false)
    dashboardViewModel.toolBarViewModel.updateToolBar(
        titleVisibility = true,
        toolBarVisibility = true,
        backVisibility = true,
        title = bookShipmentTitle,
        iconClick = false,
        bgColor = homeNavy
    )
}
