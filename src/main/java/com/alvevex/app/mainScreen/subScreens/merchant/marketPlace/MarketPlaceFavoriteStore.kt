/*
 * Keeps the ids of favorited entries in Compose state; toggle and clear replace the whole set, so
 * composables that read it recompose.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.marketPlace

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class MarketPlaceFavoriteStore {

    var favoriteIds by mutableStateOf(emptySet<Int>())
        private set

    fun isFavorite(id: Int): Boolean = id in favoriteIds

    fun toggle(id: Int) {
        // Removing or adding builds a new set, and reassigning the property is what notifies
        // Compose.
        favoriteIds = if (id in favoriteIds) {
            favoriteIds - id
        } else {
            favoriteIds + id
        }
    }

    fun clear() {
        favoriteIds = emptySet()
    }
}
