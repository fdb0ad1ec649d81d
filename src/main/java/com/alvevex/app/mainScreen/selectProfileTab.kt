/*
 * Switches the dashboard to the profile tab by selecting navigation index 4, showing the bottom
 * bar, and drawing a navy toolbar without a back arrow.
 */
package com.alvevex.app.mainScreen

import com.alvevex.app.theme.homeNavy

suspend fun selectProfileTab(dashboardViewModel: DashboardViewModel, profileTitle: String) {
    // The other select functions here leave selectedIndex untouched, so only this one changes it.
    dashboardViewModel.navigationViewModel.selectedIndex = 4
    dashboardViewModel.updateBottomNavigation(true)
    dashboardViewModel.toolBarViewModel.updateToolBar(
        titleVisibility = true,
        toolBarVisibility = true,
        backVisibility = false,
        title = profileTitle,
        iconClick = false,
        bgColor = homeNavy
    )
}
