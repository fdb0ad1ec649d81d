/*
 * Configures the shared dashboard chrome for the all-products screen. It selects bottom-navigation
 * index 2, hides the bottom bar, and shows a navy toolbar with this title and a wishlist icon.
 */
package com.alvevex.app.mainScreen

import androidx.navigation.NavHostController
import com.alvevex.app.navigationControler.DashboardSubScreen
import com.alvevex.app.theme.homeNavy

internal class AllProductsNavigation(private val dashboardViewModel: DashboardViewModel,private val allProductsTitle: String,private val  navController: NavHostController) {
    operator fun invoke(){
        dashboardViewModel.navigationViewModel.setSelectedIndex(2)
        dashboardViewModel.updateBottomNavigation(isVisible = false)
        dashboardViewModel.toolBarViewModel.updateToolBar(
            isVisibleDrawerIcon = true, isVisibleToolbar = true,
            toolbarTitle = allProductsTitle,
            isVisibleToolbarWishlist = true,
            isVisibleNotification = false,
            toolbarColor = homeNavy,
        )  
        
        // Assigns the shared wishlist-click handler, which stays set until something else
        // reassigns it. Taps then navigate this navController to the wishlist flow route.
        dashboardViewModel.toolBarViewModel.toolbarWishlistClicked = {
            navController.navigate(DashboardSubScreen.LaunchWishlistFlow.route)
        }
    }
}
