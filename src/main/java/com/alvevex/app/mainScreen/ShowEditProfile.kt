/*
 * Puts the dashboard into the edit-profile screen state by setting selectedIndex to 4, passing
 * false to updateBottomNavigation, and showing a navy toolbar with a back button and fixed title.
 */
package com.alvevex.app.mainScreen

import com.alvevex.app.theme.homeNavy

fun showEditProfile(dashboardViewModel: DashboardViewModel) {
    dashboardViewModel.navigationViewModel.selectedIndex = 4
    dashboardViewModel.updateBottomNavigation(false)
    dashboardViewModel.toolBarViewModel.updateToolBar(
        showBackButton = true,
        showTitle = true,
        isUserProfile = true,
        showTrailingIcon = false,
        title = "Edit Profile",
        backgroundColor = homeNavy
    )
}
