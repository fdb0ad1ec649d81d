/*
 * Holds the login screen's form state as Compose-observable fields and runs the phone and email
 * login requests. The UI edits the fields, calls isFormValid before a login call, and reads the
 * error fields that the validators set as a side effect. A phone login that succeeds stores the
 * returned dial code, phone and purpose and turns on the OTP step. An email login that succeeds
 * writes the token, the user and the logged-in flag to sharedPreferenceManager and then runs the
 * caller's callback. Both requests report progress through commonLoading and report server
 * rejections through apiError.
 */
package com.alvevex.app.authFlow.screen.login

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.alvevex.app.authFLow.login.AuthAccountType
import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel
import com.alvevex.app.common.checkForValidPhone
import com.alvevex.app.common.dialogue.UiState
import com.alvevex.app.common.extensionFunctions.CountryInfo
import com.alvevex.app.common.extensionFunctions.PhoneNumberFieldOption
import com.alvevex.app.common.extensionFunctions.getDefaultCountry
import com.alvevex.app.common.isPasswordCorrect
import com.alvevex.app.common.isValidEmail
import com.alvevex.app.di.CommonLoading
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.extensionFunctions.checkForSuccess
import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.extensionFunctions.removePlus
import com.alvevex.app.models.auth.LoginAPIResponse
import com.alvevex.app.models.auth.SingleUserModel
import com.alvevex.app.network.ApiResult
import com.alvevex.app.network.ApiService
import kotlinx.coroutines.launch

class LoginVm (
    val sharedPreferenceManager: SharedPreferenceManager,
    private val apiService: ApiService,
    val commonLoading: CommonLoading
) : SharedBaseViewModel<LoginVm.ScreenInterface>() {
    /**
     * Chooses which validator isFormValid runs; change it through switchAccountType so the form is
     * reset.
     */
    var accountType by mutableStateOf(AuthAccountType.Mobile)
    var roleType by mutableStateOf("")
    var dialCode by mutableStateOf<CountryInfo>(getDefaultCountry())
    var phoneNumber by mutableStateOf("")
    var pickCountryCode by mutableStateOf(false)
    var email by mutableStateOf("")
    var emailError by mutableStateOf<String?>(null)
    var otp by mutableStateOf("")
    var showOtp by mutableStateOf(false)
    var showOrderDailog by mutableStateOf(false)
    var password by mutableStateOf("")
    var userId by mutableStateOf("")

    var forgotOtp by mutableStateOf("")
    var passwordError by mutableStateOf<String?>(null)
    var showPhoneSocialSheet by mutableStateOf(false)
    /**
     * Holds the chosen country and the typed number; validatePhone and the phone login request
     * both read it.
     */
    var phoneNumberFieldOption by mutableStateOf(
        PhoneNumberFieldOption(getDefaultCountry(), "")
    )
    /**
     * These four fields are filled from the response of a phone login whose status is "1", with an
     * empty string for any missing value.
     */
    var loginDialCode by mutableStateOf("")
    var loginPhone by mutableStateOf("")
    var loginEmail by mutableStateOf("")
    var loginPurpose by mutableStateOf("")
    var showOTPSheet by mutableStateOf(false)
    var showForgotPassword by mutableStateOf(false)
    var showForgotPasswordOtp by mutableStateOf(false)
    var showresetPasswordSheet by mutableStateOf(false)
    var phoneNumberError by mutableStateOf<String?>(null)

    /**
     * Cleared at the start of each login call and set to the server message, or an empty string
     * when the message is null, on a rejection.
     */
    var apiError by mutableStateOf<String?>(null)

    interface ScreenInterface : ShareViewModelInterface {
        fun moveToDashboard()
        fun moveToNextScreen()
        fun moveToRegisterScreen()
    }

    /**
     * A blank type still updates roleType but leaves the stored login type unchanged.
     */
    fun bindRoleType(type: String) {
        roleType = type
        if (type.isNotBlank()) {
            sharedPreferenceManager.setLoginType(type)
        }
    }

    fun switchAccountType(type: AuthAccountType) {
        // Reselecting the current type returns early, so the user's input is kept.
        if (accountType == type) return
        accountType = type
        clearLoginForm()
    }

    /**
     * Resets the phone to the default country with an empty number, clears email, password and
     * every error, and hides both OTP flags; roleType and the login* fields are left as they are.
     */
    private fun clearLoginForm() {
        phoneNumberFieldOption = PhoneNumberFieldOption(getDefaultCountry(), "")
        phoneNumberError = null

        email = ""
        password = ""
        emailError = null
        passwordError = null
        apiError = null
        showOtp = false
        showOTPSheet = false
    }

    fun selectDialCode() {
        pickCountryCode = true
    }

    /**
     * Update phone number and country code.
     */
     fun updatePhoneNumberFieldOption(newOption: PhoneNumberFieldOption) {
        // The error is cleared on every edit, so an old message disappears while the user types.
        phoneNumberFieldOption = newOption
        phoneNumberError = null
    }

    /**
     * The caller passes in the message texts, and the view model stores whichever one applies in
     * the error fields.
     */
    fun isFormValid(
        plz_enter_phno: String,
        validate_ph_no: String,
        enter_email_plz: String,
        enter_valid_email: String,
        plz_enter_password: String,
        password_not_valid: String
    ): Boolean {
        return if (accountType == AuthAccountType.Mobile) validatePhone(plz_enter_phno, validate_ph_no)
        else validateEmailAndPassword(enter_email_plz, enter_valid_email, plz_enter_password, password_not_valid)
    }

    fun validateEmailAndPassword(
        enter_email_plz: String,
        enter_valid_email: String,
        plz_enter_password: String,
        password_not_valid: String
    ): Boolean {
        // Checks stop at the first failure, so only one message shows; an email failure also
        // clears passwordError so an old password message is not left behind.
        if (email.isBlank()) {
            emailError = enter_email_plz
            passwordError = null
            return false
        }

        if (!email.isValidEmail()) {
            emailError = enter_valid_email
            passwordError = null
            return false
        } else {
            emailError = null
        }

        if (password.isBlank()) {
            passwordError = plz_enter_password
            return false
        }

        if (!password.isPasswordCorrect()) {
             passwordError = password_not_valid
            return false
        } else {
            passwordError = null
        }

        return true
    }

    fun validatePhone(plz_enter_phno: String, validate_ph_no: String): Boolean {
        val phone = phoneNumberFieldOption.phoneNumber
        // A blank number is checked before the format, so an empty field gets the "enter" message
        // and not the "invalid" one.
        if (phone.isBlank()) {
            phoneNumberError = plz_enter_phno
            return false
        }
        if (!phone.checkForValidPhone()) {
            phoneNumberError = validate_ph_no
            return false
        }
        phoneNumberError = null
        return true
    }

    fun callLogInWithPhoneAPI() {
        apiError = null
        viewModelScope.launch {
            try {
                commonLoading.setApiCall(UiState.Loading)

                // The dial code goes through removePlus and the number through handleNull before
                // they are sent.
                val apiResponse = apiService.loginWithPhoneApi(
                    dialCode = removePlus(phoneNumberFieldOption.dialCode.dialCode),
                    phone = handleNull(phoneNumberFieldOption.phoneNumber)
                )
                val loginResponse = when (apiResponse) {
                    is ApiResult.Success -> apiResponse.data
                    is ApiResult.Error ->  null
                }
                // An ApiResult.Error ends the coroutine here, so apiError stays null and nothing
                // else changes.
                if (loginResponse == null)
                    return@launch
                commonLoading.setApiCall(UiState.Success(loginResponse))

                // The status must first pass checkForSuccess; then "1" opens the OTP step and "0"
                // shows the server message. A status that passes but is neither value changes
                // nothing.
                if (checkForSuccess(loginResponse.status)) {
                    if (loginResponse.status.equals("1")) {
                        loginDialCode = loginResponse.oData?.dialCode ?: ""
                        loginPhone = loginResponse.oData?.phone ?: ""
                        loginPurpose = loginResponse.oData?.purpose ?: ""
                        showOtp = true
                    } else if (loginResponse.status.equals("0")) {
                        apiError = loginResponse.message ?: ""
                    }
                } else {
                    apiError = loginResponse.message ?: ""
                }

            } catch (e: Exception) {
                // Exceptions from the call are only printed, and the screen state stays as it was.
                e.printStackTrace()
            }
        }

    }

    fun callLogInWithEmailAPI( callBack: ()-> Unit) {
        apiError = null
        viewModelScope.launch {
            commonLoading.setApiCall(UiState.Loading)
            // An Error result returns right after Loading is set, with no message shown.
            val loginResponse = when (val apiResponse = apiService.loginWithEmailApi(email, password)) {
                is ApiResult.Success -> apiResponse.data
                is ApiResult.Error -> null
            } ?: return@launch
            commonLoading.setApiCall(UiState.Success(loginResponse))
            // Only a login that the server accepts keeps the session; any other answer shows its message.
            if (!checkForSuccess(loginResponse.status)) {
                apiError = loginResponse.message ?: ""
                return@launch
            }

            // The role type is saved only after the server accepts the login.
            if (roleType.isNotBlank()) {
                sharedPreferenceManager.setLoginType(roleType)
            }

            // The fallback username is the text before the first "@", or the whole email when that
            // part is blank.
            val username = email.substringBefore("@").ifBlank { email }
            val user = loginResponse.oData?.user ?: SingleUserModel(
                username = username,
                email = email
            )
            // When the response has no data, an empty token is stored.
            sharedPreferenceManager.setAccessToken(loginResponse.oData?.token ?: "")
            sharedPreferenceManager.saveCurrentUser(user)
            sharedPreferenceManager.setLoggedIn(true)
            // The callback runs only after the token, the user and the logged-in flag are saved,
            // so the next screen sees the logged-in state.
            callBack()
        }
    }

}
