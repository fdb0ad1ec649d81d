/*
 * Sets up the dashboard for the shipments tab. It selects bottom-navigation index 1, shows the
 * bottom bar, and bases the toolbar title and the notification icon on the cargo and transport
 * flags.
 */
package com.alvevex.app.mainScreen

import com.alvevex.app.theme.homeNavy

internal class ShipmentsNavigation(private val dashboardViewModel: DashboardViewModel,private val isCargo: Boolean,private val isTransport: Boolean, private val myShipmentsTitle: String, private val shipmentsTitle: String) {
    operator fun invoke(){
        dashboardViewModel.navigationViewModel.setSelectedIndex(1)
        dashboardViewModel.updateBottomNavigation(isVisible = true)
        // If both flags are false, the toolbar shows shipmentsTitle with the notification icon. If
        // either flag is true, it shows myShipmentsTitle and hides notifications.
        dashboardViewModel.toolBarViewModel.updateToolBar(
            isVisibleDrawerIcon = true, isVisibleToolbar = true,
            toolbarTitle = if(isCargo || isTransport) myShipmentsTitle else shipmentsTitle,
            isVisibleNotification =  !isCargo && !isTransport,
            toolbarColor = homeNavy,
        )  
    }
}
