/*
 * Holds the merchant home screen's fixed content and its shipment list state. The slider images
 * and both shortcut lists are plain lists built once per instance. searchText and recentShipments
 * are Compose state, so any UI reading them recomposes when they are reassigned.
 * getFilteredShipments derives the visible list from both on every call and caches nothing.
 * updateStatus swaps in a whole new list so that the change is observed.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel
import com.alvevex.app.navigationControler.DashboardSubScreen
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.arrived
import alvevex.composeapp.generated.resources.banner2
import alvevex.composeapp.generated.resources.banner3
import alvevex.composeapp.generated.resources.book_shipment
import alvevex.composeapp.generated.resources.delivered
import alvevex.composeapp.generated.resources.explore_now
import alvevex.composeapp.generated.resources.ic_arrived
import alvevex.composeapp.generated.resources.ic_deliverd
import alvevex.composeapp.generated.resources.ic_home_bag
import alvevex.composeapp.generated.resources.ic_home_package
import alvevex.composeapp.generated.resources.ic_home_support
import alvevex.composeapp.generated.resources.ic_home_truck
import alvevex.composeapp.generated.resources.ic_pending
import alvevex.composeapp.generated.resources.in_transit
import alvevex.composeapp.generated.resources.marketplace
import alvevex.composeapp.generated.resources.my_shipments
import alvevex.composeapp.generated.resources.order_again
import alvevex.composeapp.generated.resources.pending
import alvevex.composeapp.generated.resources.slider_img
import alvevex.composeapp.generated.resources.support
import alvevex.composeapp.generated.resources.view_all
import org.jetbrains.compose.resources.DrawableResource

class HomeVM : SharedBaseViewModel<HomeVM.ScreenInterface>() {

    interface ScreenInterface : ShareViewModelInterface

    val sliderImages: List<DrawableResource> = listOf(
        Res.drawable.slider_img,
        Res.drawable.banner2,
        Res.drawable.banner3
    )

    /**
     * Each entry pairs an icon, a title and an action label with the route string taken from
     * DashboardSubScreen, which the screen can navigate to when the tile is used.
     */
    val shortcuts = listOf(
        HomeShortcutItem(
            drawable = Res.drawable.ic_home_truck,
            title = Res.string.book_shipment,
            actionLabel = Res.string.order_again,
            routeToNavigate = DashboardSubScreen.ChooseCargoCompanyScreen.route
        ), HomeShortcutItem(
            drawable = Res.drawable.ic_home_package,
            title = Res.string.my_shipments,
            actionLabel = Res.string.view_all,
            routeToNavigate = DashboardSubScreen.LaunchShipmentsFlow.route
        ),
        HomeShortcutItem(
            drawable = Res.drawable.ic_home_bag,
            title = Res.string.marketplace,
            actionLabel = Res.string.explore_now,
            routeToNavigate = DashboardSubScreen.LaunchMarketPlaceFlow.route
        ),
        HomeShortcutItem(
            drawable = Res.drawable.ic_home_support,
            title = Res.string.support,
            actionLabel = Res.string.order_again,
            routeToNavigate = DashboardSubScreen.LaunchHelpSupportFlow.route
        )
    )

    // Status tiles only; action label and route keep their defaults
    val shortcutsShipment = listOf(
        HomeShortcutItem(
            drawable = Res.drawable.ic_pending,
            title = Res.string.pending
        ),
        HomeShortcutItem(
            drawable = Res.drawable.ic_arrived,
            title = Res.string.in_transit
        ),
        HomeShortcutItem(
            drawable = Res.drawable.ic_pending,
            title = Res.string.arrived
        ),
        HomeShortcutItem(
            drawable = Res.drawable.ic_deliverd,
            title = Res.string.delivered
        )
    )

    /**
     * Stored as typed, spaces included; trimming happens only inside getFilteredShipments.
     */
    var searchText by mutableStateOf("")
    /**
     * All four seed entries share the same id string and differ only in status and detailsId, so
     * detailsId is the only field that tells them apart.
     */
    var recentShipments by mutableStateOf(
        listOf(
            HomeShipmentItem(
                id = "#KBK-7849322",
                status = "Pending",
                updatedAt = "22 Sep 2026 10:30 AM",
                detailsId = "1"
            ),
            HomeShipmentItem(
                id = "#KBK-7849322",
                status = "Arrived",
                updatedAt = "22 Sep 2026 10:30 AM",
                detailsId = "2"
            ),
            HomeShipmentItem(
                id = "#KBK-7849322",
                status = "In-Transit",
                updatedAt = "22 Sep 2026 10:30 AM",
                detailsId = "3"
            ), HomeShipmentItem(
                id = "#KBK-7849322",
                status = "Delivered",
                updatedAt = "22 Sep 2026 10:30 AM",
                detailsId = "4"
            )
        )
    )

    /**
     * The result is recomputed on every call, so it reflects the current searchText and
     * recentShipments. Example: "  transit " trims to "transit" and matches status "In-Transit"
     * without regard to case, while "kbk" matches all four seed entries through their id.
     */
    fun getFilteredShipments(): List<HomeShipmentItem> {
        val query = searchText.trim()

        // An empty or whitespace-only query returns the stored list itself, unfiltered.
        return if (query.isBlank()) {
            recentShipments
        } else {
            recentShipments.filter { item ->
                item.id.contains(query, ignoreCase = true) ||
                        item.status.contains(query, ignoreCase = true)
            }
        }
    }

    /**
     * Matches on detailsId, not id, because id is shared by every seed entry. Building a new list
     * with map and assigning it is what triggers the state change; changing an item in place would
     * not notify readers. Every item with that detailsId gets the new status, and an unknown id
     * changes nothing except the list instance.
     */
    fun updateStatus(id: String, status: String) {
        recentShipments = recentShipments.map {
            if (it.detailsId == id) it.copy(status = status) else it
        }
    }
}
