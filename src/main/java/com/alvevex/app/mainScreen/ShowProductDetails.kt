/*
 * Sets up the product-details screen with selectedIndex 2, passes false to updateBottomNavigation,
 * and shows a navy toolbar with a back button and the caller-supplied title.
 */
package com.alvevex.app.mainScreen

import com.alvevex.app.theme.homeNavy

fun showProductDetails(dashboardViewModel: DashboardViewModel, productDetailsTitle: String) {
    // This is the only screen function here that selects index 2.
    dashboardViewModel.navigationViewModel.selectedIndex = 2
    dashboardViewModel.updateBottomNavigation(false)
    dashboardViewModel.toolBarViewModel.updateToolBar(
        title = productDetailsTitle,
        showBackButton = true,
        showTitle = true,
        isHalalProduct = true,
        showTrailingIcon = false,
        backgroundColor = homeNavy
    )
}
