/*
 * Role names as plain string constants, with a toolbar label lookup and exact-match checks.
 */
package com.alvevex.app.authFLow.login.selectRole

object UserRoleType {
    const val Customer = "Customer"
    const val CargoOffice = "Cargo Office"
    const val Transports = "Transport"
    const val Merchant = "Marchant"

    /**
     * For example, "Cargo Office" yields "Cargo"; unknown strings come back unchanged.
     */
    fun toolbarLabel(type: String): String = when (type) {
        CargoOffice -> "Cargo"
        Merchant -> "Merchant"
        Transports -> "Transport"
        Customer -> "Customer"
        else -> type
    }

    /**
     * Matches are exact and case-sensitive.
     */
    fun isCargo(type: String): Boolean = type == CargoOffice
    fun isMerchant(type: String): Boolean = type == Merchant
    fun isTransport(type: String): Boolean = type == Transports
    fun isCustomer(type: String): Boolean = type == Customer
}
