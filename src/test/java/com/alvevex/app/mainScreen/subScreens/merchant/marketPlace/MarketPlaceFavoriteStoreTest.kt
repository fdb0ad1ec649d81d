/*
 * Unit-tests MarketPlaceFavoriteStore: toggle flips one id's favourite state, favoriteIds shows
 * the current set, and clear removes everything.
 */
package com.alvevex.app.mainScreen.subScreens.merchant.marketPlace

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MarketPlaceFavoriteStoreTest {

    @Test
    fun toggleFlipsOneIdAndClearEmptiesTheStore() {
        val store = MarketPlaceFavoriteStore()
        store.toggle(0)
        store.toggle(101)
        // Toggling 0 a second time removes it, so only 101 stays in the set.
        store.toggle(0)
        assertFalse(store.isFavorite(0))
        assertTrue(store.isFavorite(101))
        assertEquals(setOf(101), store.favoriteIds)
        store.clear()
        assertFalse(store.isFavorite(101))
    }
}
