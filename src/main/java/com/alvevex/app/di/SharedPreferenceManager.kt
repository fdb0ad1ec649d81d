/*
 * Wraps one private preferences file in typed getters and setters. Stored objects are JSON text:
 * the user and the last location use kotlinx.serialization, and the address uses Gson. A value
 * that fails to decode reads as null and throws nothing. Writes go through apply, so a read right
 * after a write already sees the new value, while saving to disk happens in the background.
 */
package com.alvevex.app.di

import android.content.Context
import com.alvevex.app.models.auth.SingleUserModel
import com.alvevex.app.shared.map.LocationPicked
import com.google.gson.Gson
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * App settings and the session, kept in Android SharedPreferences. Each value is read from the
 * preferences on every access, so all instances see the same data.
 */
class SharedPreferenceManager(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * ignoreUnknownKeys lets stored JSON that has extra fields still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Passing a null value to putString removes the key, so setting fcmToken to null deletes it.
     */
    private fun put(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /**
     * The JvmName annotations keep the property accessors from clashing on the JVM with
     * getLoginType and setLoginType.
     */
    @get:JvmName("loginTypeValue")
    @set:JvmName("loginTypeValue")
    var loginType: String
        get() = prefs.getString(KEY_LOGIN_TYPE, null) ?: ""
        set(value) = put(KEY_LOGIN_TYPE, value)

    fun getLoginType(): String = loginType
    fun setLoginType(type: String) {
        loginType = type
    }

    /**
     * Only the setter is renamed, because setLoggedIn(Boolean) would clash with it.
     */
    @set:JvmName("loggedInValue")
    var loggedIn: Boolean
        get() = prefs.getBoolean(KEY_LOGGED_IN, false)
        set(value) = prefs.edit().putBoolean(KEY_LOGGED_IN, value).apply()

    fun isLoggedIn(): Boolean = loggedIn
    fun setLoggedIn(value: Boolean) {
        loggedIn = value
    }

    /**
     * Renamed so that it does not clash with getAccessToken().
     */
    @get:JvmName("accessTokenValue")
    val accessToken: String?
        get() = prefs.getString(KEY_ACCESS_TOKEN, null)

    fun getAccessToken(): String? = accessToken
    fun setAccessToken(token: String) = put(KEY_ACCESS_TOKEN, token)

    var fcmToken: String?
        get() = prefs.getString(KEY_FCM_TOKEN, null)
        set(value) = put(KEY_FCM_TOKEN, value)

    /**
     * If no language was ever stored, DEFAULT_LANGUAGE is returned.
     */
    @get:JvmName("currentLanguageValue")
    @set:JvmName("currentLanguageValue")
    var currentLanguage: String
        get() = prefs.getString(KEY_LANGUAGE, null) ?: DEFAULT_LANGUAGE
        set(value) = put(KEY_LANGUAGE, value)

    fun getCurrentLanguage(): String = currentLanguage

    fun setDeviceCartID(id: String) = put(KEY_DEVICE_ID, id)

    /**
     * Returns null when no user is stored or the stored text no longer decodes.
     */
    val currentUser: SingleUserModel?
        get() = prefs.getString(KEY_USER, null)?.let {
            runCatching { json.decodeFromString<SingleUserModel>(it) }.getOrNull()
        }

    fun saveCurrentUser(user: SingleUserModel) = put(KEY_USER, json.encodeToString(user))

    val savedLastLocation: LocalLatLng?
        get() = prefs.getString(KEY_LAST_LOCATION, null)?.let {
            runCatching { json.decodeFromString<LocalLatLng>(it) }.getOrNull()
        }

    fun saveLastLocation(prefLatLng: LocalLatLng) = put(KEY_LAST_LOCATION, json.encodeToString(prefLatLng))

    /** The user's own address, picked from Edit Profile; the device's live fix does not change it. */
    val savedAddress: LocationPicked?
        get() = prefs.getString(KEY_ADDRESS, null)?.let {
            // The address is written with Gson, so it must also be read with Gson; decoding it
            // with json would need the kotlinx serializer.
            runCatching { Gson().fromJson(it, LocationPicked::class.java) }.getOrNull()
        }

    fun saveAddress(address: LocationPicked) = put(KEY_ADDRESS, Gson().toJson(address))

    /**
     * Ends the session: login type, logged-in flag, user, access token and address. The language, FCM
     * token, device id and last location stay.
     */
    fun clear() {
        // All removals share one editor and one apply, so the session keys are cleared together.
        prefs.edit()
            .remove(KEY_LOGIN_TYPE)
            .remove(KEY_LOGGED_IN)
            .remove(KEY_USER)
            .remove(KEY_ACCESS_TOKEN)
            .remove(KEY_ADDRESS)
            .apply()
    }

    /**
     * Changing a key string leaves any value already stored under the old key unreachable.
     */
    companion object {
        const val PREFS_NAME = "alvevex_preferences"
        const val DEFAULT_LANGUAGE = "en"
        private const val KEY_LOGIN_TYPE = "login_type"
        private const val KEY_LOGGED_IN = "logged_in"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_FCM_TOKEN = "fcm_token"
        private const val KEY_LANGUAGE = "current_language"
        private const val KEY_DEVICE_ID = "device_cart_id"
        private const val KEY_USER = "current_user"
        private const val KEY_LAST_LOCATION = "last_location"
        private const val KEY_ADDRESS = "user_address"
    }
}
