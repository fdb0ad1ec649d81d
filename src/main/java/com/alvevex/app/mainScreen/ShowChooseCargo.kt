/*
 * Prepares the cargo-choice screen by passing false to updateBottomNavigation and showing a navy
 * toolbar with a back button and the caller's title.
 */
package com.alvevex.app.mainScreen

import com.alvevex.app.theme.homeNavy

fun showChooseCargo(dashboardViewModel: DashboardViewModel,chooseCargoTitle:String){
    // This is the only screen function here that leaves selectedIndex unchanged, so the previously
    // selected index stays.
    dashboardViewModel.updateBottomNavigation(false)
    dashboardViewModel.toolBarViewModel.updateToolBar(
        showBackButton = true,
        showTitle = true,
        isHalalProduct = true,
        showTrailingIcon = false,
        title = chooseCargoTitle,
        backgroundColor = homeNavy
    )
}
