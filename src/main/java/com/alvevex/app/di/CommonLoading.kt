package com.alvevex.app.di

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.alvevex.app.common.dialogue.UiState
import com.alvevex.app.network.ApiException
import com.alvevex.app.shared.map.LocationPicked

/**
 * App-wide state shown by HandleDialogs and read by the screens: the state of the running API call,
 * the last API error, alert messages, the log-in prompt, the live location, the notification count
 * and the language flag. Every field is Compose state.
 */
class CommonLoading {

    @set:JvmName("apiCallValue")
    var apiCall by mutableStateOf<UiState<Any?>?>(null)

    fun setApiCall(state: UiState<Any?>) {
        apiCall = state
    }

    @set:JvmName("apiExceptionValue")
    var apiException by mutableStateOf<ApiException?>(null)

    fun setApiException(exception: ApiException) {
        apiException = exception
    }

    @set:JvmName("alertMessageValue")
    var alertMessage by mutableStateOf<String?>(null)

    fun setAlertMessage(message: String) {
        alertMessage = message
    }

    var showLogInPrompt by mutableStateOf(false)

    fun askForLogIn() {
        showLogInPrompt = true
    }

    @set:JvmName("userLiveLocationValue")
    var userLiveLocation by mutableStateOf<LocationPicked?>(null)

    fun setUserLiveLocation(location: LocationPicked) {
        userLiveLocation = location
    }

    var notificationCount by mutableStateOf(0)

    /**
     * Flipped whenever the language changes, so observers recompute the layout direction.
     */
    var languageUpdated by mutableStateOf(false)
}
