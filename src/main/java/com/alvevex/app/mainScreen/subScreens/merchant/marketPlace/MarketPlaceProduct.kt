/*
 * Immutable product record whose rating, ratings count and price are held as strings.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.marketPlace

data class MarketPlaceProduct(
    val id: Int,
    val title: String,
    val rating: String,
    val ratingsCount: String,
    val price: String
)
