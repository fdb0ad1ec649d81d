/*
 * Sets up the notifications screen with selectedIndex 3, passes true to updateBottomNavigation,
 * and shows a navy toolbar with a back button, the right icon and the caller's title.
 */
package com.alvevex.app.mainScreen

import com.alvevex.app.theme.homeNavy

fun showNotifications(dashboardViewModel: DashboardViewModel, notificationTitle: String) {
    dashboardViewModel.navigationViewModel.selectedIndex = 3
    // No other screen function in this package passes true here.
    dashboardViewModel.updateBottomNavigation(true)
    dashboardViewModel.toolBarViewModel.updateToolBar(
        showBackButton = true,
        showTitle = true,
        isHalalProduct = false,
        showTrailingIcon = false,
        showRightIcon = true,
        title = notificationTitle,
        backgroundColor = homeNavy
    )
}
