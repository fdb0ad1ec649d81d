/*
 * Holds the pending navigation route as Compose state, which MainActivity reads in setContent and
 * then clears. It forwards intent and notification-permission requests to the registered screen
 * interface and does nothing while none is set.
 */
package com.alvevex.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.alvevex.app.base.BaseViewModel
import com.alvevex.app.base.ViewInteractor

class MainViewModel : BaseViewModel<MainViewModel.ScreenInterface>() {
    val destinationState : MutableState<String?> = mutableStateOf(null)


    interface ScreenInterface : ViewInteractor {
        fun checkForIntent()
        fun askNotificationPermission()
    }

    fun checkForIntent() {
        viewInteractor?.checkForIntent()
    }

    fun askNotificationPermission() {
        viewInteractor?.askNotificationPermission()
    }


}
