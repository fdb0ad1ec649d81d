/*
 * Chooses which role-specific flow to show for the home, shipments and marketplace tabs, based on
 * the login type string. Each function tests the role with UserRoleType checks and forwards the
 * same DashboardViewModel and route callback to the chosen flow. Any login type that no check
 * matches falls through to the flows from the merchant package.
 */
package com.alvevex.app.mainScreen

import androidx.compose.runtime.Composable
import com.alvevex.app.authFLow.login.selectRole.UserRoleType
import com.alvevex.app.mainScreen.subScreens.cargo.home.LaunchCargoHomeFlow
import com.alvevex.app.mainScreen.subScreens.cargo.shipments.LaunchCargoShipmentsFlow
import com.alvevex.app.mainScreen.subScreens.customer.home.LaunchCustomerHomeFlow
import com.alvevex.app.mainScreen.subScreens.customer.marketplace.LaunchCustomerMarketplaceFlow
import com.alvevex.app.mainScreen.subScreens.merchant.home.LaunchHomeFlow
import com.alvevex.app.mainScreen.subScreens.merchant.marketPlace.LaunchMarketPlaceFlow
import com.alvevex.app.mainScreen.subScreens.merchant.shipments.LaunchShipmentsFlow
import com.alvevex.app.mainScreen.subScreens.transport.home.LaunchTransportHomeFlow
import com.alvevex.app.mainScreen.subScreens.transport.shipments.LaunchTransportShipmentsFlow

@Composable
fun RoleHomeFlow(
    loginType: String,
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit,
) {
    // Checks run top to bottom, so if a type satisfied more than one predicate, the first branch
    // wins.
    when {
        UserRoleType.isCargo(loginType) -> LaunchCargoHomeFlow(dashboardViewModel, newRoute)
        UserRoleType.isTransport(loginType) -> LaunchTransportHomeFlow(dashboardViewModel, newRoute)
        UserRoleType.isCustomer(loginType) -> LaunchCustomerHomeFlow(dashboardViewModel, newRoute)
        else -> LaunchHomeFlow(dashboardViewModel, newRoute)
    }
}

@Composable
fun RoleShipmentsFlow(
    loginType: String,
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit,
) {
    when {
        UserRoleType.isCargo(loginType) -> LaunchCargoShipmentsFlow(dashboardViewModel, newRoute)
        UserRoleType.isTransport(loginType) -> LaunchTransportShipmentsFlow(dashboardViewModel, newRoute)
        // Customers get no shipments content here, so the tab renders nothing for them.
        UserRoleType.isCustomer(loginType) -> Unit
        else -> LaunchShipmentsFlow(dashboardViewModel, newRoute)
    }
}

@Composable
fun RoleMarketplaceFlow(
    loginType: String,
    dashboardViewModel: DashboardViewModel,
    newRoute: (String) -> Unit,
) {
    // This splits the roles only into customer and everyone else, so cargo and transport users
    // share the same flow as the fallback role.
    if (UserRoleType.isCustomer(loginType)) {
        LaunchCustomerMarketplaceFlow(dashboardViewModel, newRoute)
    } else {
        LaunchMarketPlaceFlow(dashboardViewModel, newRoute)
    }
}
