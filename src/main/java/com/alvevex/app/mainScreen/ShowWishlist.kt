/*
 * Puts the dashboard into the wishlist screen state by setting selectedIndex to 4, passing false
 * to updateBottomNavigation, and showing a navy toolbar with a back button and fixed title.
 */
package com.alvevex.app.mainScreen

import com.alvevex.app.theme.homeNavy

fun showWishlist(dashboardViewModel: DashboardViewModel){

    dashboardViewModel.navigationViewModel.selectedIndex = 4
    dashboardViewModel.updateBottomNavigation(false)
    // Besides the notifications screen, this is the only screen function that sets showRightIcon
    // to true.
    dashboardViewModel.toolBarViewModel.updateToolBar(
        showBackButton = true,
        showTitle = true,
        isUserProfile = true,
        showTrailingIcon = false,
        showRightIcon = true,
        title = "Wishlist",
        backgroundColor = homeNavy
    )
}
