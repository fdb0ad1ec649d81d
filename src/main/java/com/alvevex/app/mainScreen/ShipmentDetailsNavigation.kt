/*
 * Prepares the dashboard for shipment details. It hides the bottom bar and shows a navy toolbar
 * with the wishlist icon, and its title is chosen from the cargo and transport flags.
 */
package com.alvevex.app.mainScreen

import com.alvevex.app.theme.homeNavy

internal class ShipmentDetailsNavigation(private val dashboardViewModel: DashboardViewModel,private val isCargo: Boolean,private val isTransport: Boolean,private val shipmentDetailsTitle: String, private val shipmentsTitle: String) {
    operator fun invoke(){
        dashboardViewModel.updateBottomNavigation(isVisible = false)
        // If either flag is true, the toolbar uses shipmentDetailsTitle. Only when both are false
        // does it fall back to shipmentsTitle.
        dashboardViewModel.toolBarViewModel.updateToolBar(
            isVisibleDrawerIcon = true, isVisibleToolbar = true,
            toolbarTitle = if(isCargo || isTransport) shipmentDetailsTitle else shipmentsTitle,
            isVisibleToolbarWishlist = true,
            isVisibleNotification = false,
            toolbarColor = homeNavy,
        )  
    }
}
