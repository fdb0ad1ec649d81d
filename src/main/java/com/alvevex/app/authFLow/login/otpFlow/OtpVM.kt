/*
 * Backs an OTP entry screen: it holds the typed code, its validation error and a resend countdown
 * as Compose state, and sends the code to the server for login, phone change or email change, or
 * asks for a new code. Every network method runs in viewModelScope and reports Loading, then
 * Success with the response, through commonLoading. When the ApiResult is an Error, the method
 * returns early and does nothing else. A successful verification saves user data through
 * sharedPreferenceManager, clears otp and calls the screen's callback. A successful resend calls
 * startCountdown.
 */
package com.alvevex.app.authFLow.login.otpFlow

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel
import com.alvevex.app.common.dialogue.UiState
import com.alvevex.app.di.CommonLoading
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.extensionFunctions.checkForSuccess
import com.alvevex.app.network.ApiResult
import com.alvevex.app.network.ApiService
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen-side events go through ScreenInterface, the type argument of SharedBaseViewModel.
 */
class OtpVM(
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val apiService: ApiService,
    val commonLoading: CommonLoading,
) : SharedBaseViewModel<OtpVM.ScreenInterface>() {

    /**
     * Bound to the input field and sent unchanged by every request that takes a code.
     */
    var otp by mutableStateOf("")
    /**
     * Null means no error is shown; checkIfValid sets or clears it.
     */
    var otpError: String? by mutableStateOf(null)
    var showOrderDailog by mutableStateOf(false)

    // Countdown for resend button
    var countdown by mutableStateOf(60)

    var isCountdownActive by mutableStateOf(false)
    private var countdownJob: Job? = null

    /**
     * Accepts only a code of exactly four characters. For example, "123" stores the given message
     * in otpError and returns false, while "1234" clears the error and returns true.
     */
    fun checkIfValid(plz_enter_valid_otp: String): Boolean {
        return when {
            otp.length != 4 -> {
                otpError = plz_enter_valid_otp
                false
            }

            else -> {
                otpError = null
                true
            }
        }
    }

    // Restarts the countdown from 60 and ticks it down once per second
    fun startCountdown() {
        countdown = 60
        isCountdownActive = true
        // A restart replaces the running loop, so the countdown never ticks twice a second.
        countdownJob?.cancel()
        // Starting at 60, the loop runs 60 times, about one second each, before the resend button
        // is enabled again.
        countdownJob = viewModelScope.launch {
            while (countdown > 0) {
                delay(1000)  // Wait for 1 second
                countdown -= 1
            }
            isCountdownActive = false
        }
    }

    /**
     * The job is not cancelled here. The loop exits after its current one-second wait because
     * countdown is no longer above zero.
     */
    fun stopCountdown()
    {
        isCountdownActive = false
        countdown = 0
    }


    fun callOtpAPI(dialCode: String, phone: String, purpose: String, callBack: (String) -> Unit) {
        viewModelScope.launch {
            try {
                commonLoading.setApiCall(UiState.Loading)
                // Sends the typed code together with the phone number and purpose.
                val result = apiService.otpApi(dialCode, phone, otp, purpose)
                val response = when (result) {
                    is ApiResult.Success -> result.data
                    is ApiResult.Error -> null
                } ?: return@launch

                commonLoading.setApiCall(UiState.Success(response))

                // After checkForSuccess passes, only status "1" stores the session. Any other
                // passing status ends the method without a callback or an alert.
                if(checkForSuccess(response.status))
                {
                    if (response.status == "1") {
                        // A missing token is stored as an empty string.
                        sharedPreferenceManager.setAccessToken(response.oData?.token ?: "")
                        response.oData?.user?.let {
                            sharedPreferenceManager.saveCurrentUser(
                                it
                            )
                        }
                        // Set after the token and user are saved, so a reader who sees the
                        // logged-in flag also finds the session data.
                        sharedPreferenceManager.setLoggedIn(true)
                        // Cleared before the callback so the field is empty if the screen is shown
                        // again.
                        otp = ""
                        callBack(response.message?:"")

                    }
                }
                else
                {
                    // A failed status shows the server's message, or an empty one if none was
                    // sent.
                    commonLoading.setAlertMessage(response.message ?: "")
                }
            } catch (e: Exception) {
                // Exceptions are only printed. The screen gets no callback and no alert.
                e.printStackTrace()
            }
        }
    }

    /**
     * Needs only the code, unlike the login call. A successful status also shows the server's
     * message, then calls the callback.
     */
    fun callChangePhoneOtpAPI(callBack: () -> Unit) {
        viewModelScope.launch {
            try {
                commonLoading.setApiCall(UiState.Loading)
                // Sends only the typed code.
                val result = apiService.changePhoneOtpApi(otp)
                val response = when (result) {
                    is ApiResult.Success -> result.data
                    is ApiResult.Error -> null
                } ?: return@launch

                commonLoading.setApiCall(UiState.Success(response))

                if(checkForSuccess(response.status))
                {
                    response.oData?.user?.let {
                        sharedPreferenceManager.saveCurrentUser(
                            it
                        )
                    }
                    commonLoading.setAlertMessage(response.message ?: "")
                    otp = ""
                    callBack()
                }
                else
                {
                    commonLoading.setAlertMessage(response.message ?: "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Works like callChangePhoneOtpAPI, but for an email change, and uses changeEmailOtpApi.
     */
    fun callChangeEmailOtpAPI(callBack: () -> Unit) {
        viewModelScope.launch {
            try {
                commonLoading.setApiCall(UiState.Loading)
                val result = apiService.changeEmailOtpApi(otp)
                val response = when (result) {
                    is ApiResult.Success -> result.data
                    is ApiResult.Error -> null
                } ?: return@launch

                commonLoading.setApiCall(UiState.Success(response))

                if(checkForSuccess(response.status))
                {
                    response.oData?.user?.let {
                        sharedPreferenceManager.saveCurrentUser(
                            it
                        )
                    }
                    commonLoading.setAlertMessage(response.message ?: "")
                    otp = ""
                    callBack()
                }
                else
                {
                    commonLoading.setAlertMessage(response.message ?: "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun callResendOtpAPI(dialCode: String, phone: String, purpose: String) {
        viewModelScope.launch {
            try {
                commonLoading.setApiCall(UiState.Loading)
                // Sends whatever is in otp at the time, even though the request is for a new code.
                val result = apiService.resendOtpApi(dialCode, phone, otp, purpose)
                val response = when (result) {
                    is ApiResult.Success -> result.data
                    is ApiResult.Error -> null
                } ?: return@launch

                commonLoading.setApiCall(UiState.Success(response))

                if(checkForSuccess(response.status))
                {
                    otp = ""
                    commonLoading.setAlertMessage(response.message ?: "")
                    // Restarts the timer only once the server accepts the request. A failed resend
                    // leaves the current countdown as it is.
                    startCountdown()
                }
                else
                {
                    commonLoading.setAlertMessage(response.message ?: "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Asks for a new code using only the purpose, with no phone number.
     */
    fun callProfileResendOtpAPI(purpose: String) {
        viewModelScope.launch {
            try {
                commonLoading.setApiCall(UiState.Loading)
                val result = apiService.profileResendOtpApi(purpose)
                val response = when (result) {
                    is ApiResult.Success -> result.data
                    is ApiResult.Error -> null
                } ?: return@launch

                commonLoading.setApiCall(UiState.Success(response))

                if(checkForSuccess(response.status))
                {
                    otp = ""
                    commonLoading.setAlertMessage(response.message ?: "")
                    startCountdown()
                }
                else
                {
                    commonLoading.setAlertMessage(response.message ?: "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Sets the countdown to zero. Cancelling viewModelScope when the model is cleared also
        // stops the loop's job.
        stopCountdown()
    }
    /**
     * Empty, so the screen has only the callbacks inherited from ShareViewModelInterface.
     */
    interface ScreenInterface : ShareViewModelInterface {}

}
