/*
 * Plain value holder for one wishlist entry, with rating, count and price kept as text.
 */
package com.alvevex.app.mainScreen.subScreens.account.wishlist

internal data class WishlistItem(
    val id: Int,
    val title: String,
    val rating: String,
    val ratingsCount: String,
    val price: String,
)
