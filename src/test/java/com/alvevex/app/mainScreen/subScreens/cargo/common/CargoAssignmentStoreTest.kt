/*
 * Unit-tests CargoAssignmentStore directly, with no UI. statusFor returns the given fallback until
 * some status is recorded under the id or one of the alias keys after it. assign also keeps the
 * chosen transport and raises revision, and clear drops every record.
 */
package com.alvevex.app.mainScreen.subScreens.cargo.common

import androidx.compose.ui.graphics.Color
import com.alvevex.app.mainScreen.subScreens.cargo.chooseTransport.CargoTransportItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CargoAssignmentStoreTest {
    @Test
    fun recordedStatusWinsOverTheFallbackAndAliasesAreSearchedInOrder() {
        val store = CargoAssignmentStore()
        assertEquals("Pending", store.statusFor("1", "Pending", "x"))
        store.accept("x")
        // Neither "1" nor "y" has a record, so the lookup goes on to "x" and finds the status
        // accept stored there.
        assertEquals("Accepted", store.statusFor("1", "Pending", "y", "x"))
        store.inTransit("1")
        // Now both "1" and "x" have records, and the one under the id "1" wins.
        assertEquals("In-Transit", store.statusFor("1", "Pending", "x"))
        store.deliver("1")
        assertEquals("Delivered", store.statusOf("1"))
    }

    @Test
    fun assignKeepsTheTransportAndClearForgetsEverything() {
        val store = CargoAssignmentStore()
        // Taken before assign so the test can check that revision rose.
        val before = store.revision
        val atlas = CargoTransportItem("2", "Atlas Transports", "Entrepreneur", "4.8", "300", "Yiwu, China", Color.Blue)
        store.assign("1", atlas)
        assertEquals("Assigned", store.statusOf("1"))
        assertEquals(atlas, store.transportOf("1"))
        assertTrue(store.revision > before)
        store.clear()
        assertNull(store.statusOf("1"))
        assertNull(store.transportOf("1"))
    }
}
