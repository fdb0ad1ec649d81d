/*
 * Checks that SharedPreferenceManager keeps its values in persistent preferences: a second manager
 * on the same context reads what the first wrote, and clear() ends the session while keeping the
 * language and the last location.
 */
package com.alvevex.app.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.alvevex.app.models.auth.SingleUserModel
import com.alvevex.app.shared.map.LocationPicked
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedPreferenceManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        // Stops the Koin context the application started, so the next test's start does not clash
        // with it.
        stopKoin()
    }

    @Test
    fun sessionSurvivesANewManagerAndClearEndsOnlyTheSession() {
        SharedPreferenceManager(context).apply {
            setLoginType("Cargo Office")
            setAccessToken("token-1")
            saveCurrentUser(SingleUserModel(firstName = "Amina", dialCode = "213", phone = "555123"))
            setLoggedIn(true)
            currentLanguage = "ar"
            saveLastLocation(LocalLatLng("36.7", "3.05", "DZ", "Algiers centre", "Algiers"))
            saveAddress(LocationPicked("36.36", "6.61", "Rue Abane Ramdane, Constantine"))
        }

        // A new manager on the same context sees every value, so nothing was held only in memory.
        val reopened = SharedPreferenceManager(context)
        assertTrue(reopened.isLoggedIn())
        assertEquals("Cargo Office", reopened.loginType)
        assertEquals("token-1", reopened.getAccessToken())
        assertEquals("Amina", reopened.currentUser?.firstName)
        assertEquals("ar", reopened.getCurrentLanguage())
        assertEquals("Algiers", reopened.savedLastLocation?.cityName)
        assertEquals("Rue Abane Ramdane, Constantine", reopened.savedAddress?.address)

        reopened.clear()

        // After clear the login type reads as an empty string and token, user and address are
        // gone, while language and last location remain.
        val afterLogout = SharedPreferenceManager(context)
        assertFalse(afterLogout.isLoggedIn())
        assertEquals("", afterLogout.getLoginType())
        assertNull(afterLogout.accessToken)
        assertNull(afterLogout.currentUser)
        assertNull(afterLogout.savedAddress)
        assertEquals("ar", afterLogout.currentLanguage)
        assertEquals("DZ", afterLogout.savedLastLocation?.countryCode)
    }
}
