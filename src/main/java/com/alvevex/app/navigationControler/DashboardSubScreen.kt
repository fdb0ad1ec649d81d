/*
 * Lists the dashboard's navigation destinations as a serializable sealed hierarchy, where each
 * subtype passes one fixed route string to the base class. Destinations that take an argument also
 * pair a placeholder pattern, BASE_ROUTE, with a createRoute builder that puts the real value into
 * the same shape, so the two strings have to be kept in step. ItemDetailsScreen passes its
 * argument as a query parameter rather than a path segment.
 */
package com.alvevex.app.navigationControler

import kotlinx.serialization.Serializable

@Serializable
sealed class DashboardSubScreen(val route: String) {

    @Serializable
    data object OverviewScreen : DashboardSubScreen("OverviewScreen")
    @Serializable
    data object ShowSideBar : DashboardSubScreen("ShowSideBar")
    @Serializable
    data object ChooseCargoCompanyScreen : DashboardSubScreen("ChooseCargoCompanyScreen")
    @Serializable
    data object AccountScreenFlow : DashboardSubScreen("AccountScreenFlow")
    @Serializable
    data object LaunchEditProfileFlow : DashboardSubScreen("LaunchEditProfileFlow")
    @Serializable
    data object LaunchChangePasswordFlow : DashboardSubScreen("LaunchChangePasswordFlow")
    @Serializable
    data object POPBackStack : DashboardSubScreen("POPBackStack")
    @Serializable
    data object PickLocation : DashboardSubScreen("PickLocation")
    @Serializable
    data object NotificationScreenFlow : DashboardSubScreen("NotificationScreenFlow")
    @Serializable
    data object PopularShopScreenFlow : DashboardSubScreen("PopularShopScreenFlow")
    @Serializable
    data object LaunchAllProductsFlow : DashboardSubScreen("LaunchAllProductsFlow")
    @Serializable
    data object LaunchMarketPlaceFlow : DashboardSubScreen("LaunchMarketPlaceFlow")
    @Serializable
    data object LaunchHomeScreenFlow : DashboardSubScreen("LaunchHomeScreenFlow")
    @Serializable
    data object LaunchShipmentsFlow : DashboardSubScreen("LaunchShipmentsFlow")
    @Serializable
    data object LaunchMarketPlaceProductDetailsFlow : DashboardSubScreen("LaunchMarketPlaceProductDetailsFlow") {
        const val PRODUCT_ID = "productId"
        const val START_ROUTE = "LaunchMarketPlaceProductDetailsFlow"
        /**
         * For example, BASE_ROUTE is "LaunchMarketPlaceProductDetailsFlow/{productId}" and
         * createRoute("42") gives "LaunchMarketPlaceProductDetailsFlow/42"; the name inside the
         * braces is PRODUCT_ID, and the value is read back under that key.
         */
        const val BASE_ROUTE = "$START_ROUTE/{$PRODUCT_ID}"
        fun createRoute(productId: String) = "$START_ROUTE/$productId"
    }
    @Serializable
    data class LaunchShipmentsDetailsFlow(val id: String) : DashboardSubScreen("LaunchShipmentsDetailsFlow") {
        /**
         * The constants sit in a companion because a data class needs an id to build an instance,
         * while these strings are needed without one.
         */
        companion object {
            const val ID = "ID"
            const val START_ROUTE = "LaunchShipmentsDetailsFlow"
            const val BASE_ROUTE = "$START_ROUTE/{$ID}"
            fun createRoute(id: String) = "$START_ROUTE/$id"
        }
    }
    @Serializable
    data object ScanItemsScreen : DashboardSubScreen("ScanItemsScreen") {
        const val SHIPMENT_ID = "shipmentId"
        const val START_ROUTE = "ScanItemsScreen"
        const val BASE_ROUTE = "$START_ROUTE/{$SHIPMENT_ID}"
        fun createRoute(shipmentId: String) = "$START_ROUTE/$shipmentId"
    }
    @Serializable
    data object BookAShipmentScreen : DashboardSubScreen("BookAShipmentScreen") {
        const val COMPANY_ID = "companyId"
        const val START_ROUTE = "BookAShipmentScreen"
        const val BASE_ROUTE = "$START_ROUTE/{$COMPANY_ID}"
        fun createRoute(companyId: String) = "$START_ROUTE/$companyId"
    }
    @Serializable
    data object LaunchWishlistFlow : DashboardSubScreen("LaunchWishlistFlow")
    @Serializable
    data object LaunchViewAllRecentShipmentFlow : DashboardSubScreen("LaunchViewAllRecentShipmentFlow")
    @Serializable
    data object LaunchHelpSupportFlow : DashboardSubScreen("LaunchHelpSupportFlow")

    @Serializable
    data class OrderDetailsScreen(val id: String) : DashboardSubScreen("OrderDetailsScreen") {
        companion object {
            /**
             * All three id-bearing classes use the same key "ID", but each companion declares its
             * own copy.
             */
            const val ID = "ID"
            const val START_ROUTE = "OrderDetailsScreen"
            const val BASE_ROUTE = "$START_ROUTE/{$ID}"
            fun createRoute(id: String) = "$START_ROUTE/$id"
        }
    }
    @Serializable
    data class NotificationDetailsScreen(val id: String) : DashboardSubScreen("NotificationDetailsScreen") {
        companion object {
            const val ID = "ID"
            const val START_ROUTE = "NotificationDetailsScreen"
            const val BASE_ROUTE = "$START_ROUTE/{$ID}"
            fun createRoute(id: String) = "$START_ROUTE/$id"
        }
    }
    @Serializable
    data object ItemDetailsScreen : DashboardSubScreen("ItemDetailsScreen") {
        const val ITEM_ID = "itemId"
        /**
         * BASE_ROUTE is "ItemDetailsScreen?itemId={itemId}", and createRoute("7") gives
         * "ItemDetailsScreen?itemId=7". The prefix literal is written out twice instead of sharing
         * a START_ROUTE constant, so both strings must change together.
         */
        const val BASE_ROUTE = "ItemDetailsScreen?$ITEM_ID={$ITEM_ID}"

        fun createRoute(itemId: String) = "ItemDetailsScreen?$ITEM_ID=$itemId"
    }
    @Serializable
    data object ChooseTransportScreen : DashboardSubScreen("ChooseTransportScreen") {
        /**
         * ScanItemsScreen uses the same shipmentId key, but the two START_ROUTE prefixes differ,
         * so their routes stay distinct.
         */
        const val SHIPMENT_ID = "shipmentId"
        const val START_ROUTE = "ChooseTransportScreen"
        const val BASE_ROUTE = "$START_ROUTE/{$SHIPMENT_ID}"
        fun createRoute(shipmentId: String) = "$START_ROUTE/$shipmentId"
    }

}
