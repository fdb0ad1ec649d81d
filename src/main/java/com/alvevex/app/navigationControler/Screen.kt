/*
 * Defines the app's navigation destinations as a sealed hierarchy of serializable objects, each
 * with a fixed route string. LoginScreenFlow and CMSPages also provide a BASE_ROUTE pattern with a
 * placeholder and a createRoute builder that fills that placeholder, so the pattern and the
 * builder must stay in step.
 */
package com.alvevex.app.navigationControler

import kotlinx.serialization.Serializable

@Serializable
sealed class Screen(val route: String) {
    @Serializable
    data object ContactUsFlow : Screen(route = "ContactUsFlow")

    @Serializable
    data object AddAddressScreenFlow : Screen(route = "AddAddressScreenFlow")

    @Serializable
    data object POPBackStack : Screen(route = "POPBackStack")

    // login
    @Serializable
    data object LetsStartScreenFlow : Screen(route = "LetsStartScreenFlow")

    @Serializable
    data object SelectRoleScreenFlow : Screen(route = "SelectRoleScreenFlow")

    @Serializable
    data object LoginScreenFlow : Screen(route = "LoginScreenFlow") {
        /**
         * Argument key that BASE_ROUTE interpolates, giving the pattern "LoginScreenFlow/{type}".
         */
        const val TYPE = "type"
        const val BASE_ROUTE = "LoginScreenFlow/{$TYPE}" // URI с параметром
        /**
         * For example, createRoute("customer") yields "LoginScreenFlow/customer", which fills
         * BASE_ROUTE's single placeholder segment.
         */
        fun createRoute(type: String) = "LoginScreenFlow/$type" // строитель маршрута
    }

    @Serializable
    data object RegisterScreenFlow : Screen(route = "RegisterScreenFlow")

    @Serializable
    data object RegCustomerScreenFlow : Screen(route = "RegCustomerScreenFlow")

    @Serializable
    data object RegMerchantScreenFlow : Screen(route = "RegMerchantScreenFlow")

    @Serializable
    data object RegCargoScreenFlow : Screen(route = "RegCargoScreenFlow")

    @Serializable
    data object RegTrasportScreenFlow : Screen(route = "RegTrasportScreenFlow")


    // dashboard
    @Serializable
    data object DashboardScreen : Screen(route = "DashboardScreen")

    @Serializable
    data object ProfileScreen : Screen(route = "ProfileScreen")

    @Serializable
    data object FAQScreen : DashboardSubScreen(route = "FAQScreen")

    /**
     * The id property does not change route, which stays "CMSPages", so the id reaches the path
     * only through createRoute.
     */
    @Serializable
    data class CMSPages(val id: String) : DashboardSubScreen(route = "CMSPages") {
        companion object {
            /**
             * For example, createRoute("7") yields "CMSPages/7", matching BASE_ROUTE. ID is
             * written literally inside BASE_ROUTE rather than interpolated, so renaming one
             * requires editing the other.
             */
            fun createRoute(id: String): String = "$START_ROUTE/$id"
            const val START_ROUTE = "CMSPages"
            const val BASE_ROUTE = "CMSPages/{ID}"
            const val ID = "ID"
        }
    }
}
