/*
 * Holds the sign-up form as Compose state and submits it to the register endpoint. Each input has
 * a paired nullable error string that the screen can show. isFormValid checks the fields in a
 * fixed order and fills in error messages. callRegisterAPI does not run that check itself; it
 * reads the current field values directly. A reply either stores the OTP details and raises
 * showOtp, or puts the server message in apiError.
 */
package com.alvevex.app.authFlow.screen.login

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.alvevex.app.base.ShareViewModelInterface
import com.alvevex.app.base.SharedBaseViewModel
import com.alvevex.app.common.checkForValidPhone
import com.alvevex.app.common.isValidEmail
import com.alvevex.app.common.isValidPassword
import com.alvevex.app.common.dialogue.UiState
import com.alvevex.app.common.extensionFunctions.CountryInfo
import com.alvevex.app.common.extensionFunctions.PhoneNumberFieldOption
import com.alvevex.app.common.extensionFunctions.defaultCountry
import com.alvevex.app.di.CommonLoading
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.extensionFunctions.checkForSuccess
import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.extensionFunctions.removePlus
import com.alvevex.app.network.ApiResult
import com.alvevex.app.network.ApiService
import kotlinx.coroutines.launch

class RegisterVm(
    val sharedPreferenceManager: SharedPreferenceManager,
    private val apiService: ApiService,
    val commonLoading: CommonLoading

) :
    SharedBaseViewModel<RegisterVm.ScreenInterface>() {

     var dialCode: CountryInfo by mutableStateOf(defaultCountry)
     var phoneNumber by mutableStateOf("")
     /**
      * The phone value that validation and the register call read; it is replaced as a whole, with
      * its dial code and number together.
      */
     var phoneNumberFieldOption by mutableStateOf(
        PhoneNumberFieldOption(
            dialCode = defaultCountry,
            phoneNumber = ""
        )
    )
     /**
      * Set by isFormValid and cleared whenever a new phone option is supplied.
      */
     var phoneNumberError by mutableStateOf<String?>(null)
     var apiError by mutableStateOf<String?>(null)
     var pickCountryCode by mutableStateOf(false)

    //User variable
     var firstName by mutableStateOf<String>("")
     var firstNameError by mutableStateOf<String?>(null)

     var lastName by mutableStateOf<String>("")
     var lastNameError by mutableStateOf<String?>(null)

     var email: String by mutableStateOf("")
     var emailError by mutableStateOf<String?>(null)

     var password by mutableStateOf("")
     var passwordError by mutableStateOf<String?>(null)

     var confirmPassword by mutableStateOf("")
     var confirmPasswordError by mutableStateOf<String?>(null)

     /**
      * These hold the values returned by a successful registration, for the OTP step to use.
      */
     var registerDialCode by mutableStateOf("")
     var registerPhone by mutableStateOf("")
    var registerEmail by mutableStateOf("")
    var registerPurpose by mutableStateOf("")

     /**
      * Set to true only when the register response status is "1".
      */
     var showOtp by mutableStateOf(false)
    interface ScreenInterface : ShareViewModelInterface {
    }

    fun updatePhoneNumberFieldOption(newOption: PhoneNumberFieldOption) {
        phoneNumberFieldOption = newOption
        // Editing the phone removes the old message at once, without waiting for the next
        // validation.
        phoneNumberError = null
    }

    fun selectDialCode() {
        pickCountryCode = true
    }

    /**
     * Error texts come in as arguments and are copied into the error fields unchanged. Checking
     * stops at the first failure, so only one new error is set per call. For example, a blank last
     * name with a bad email sets lastNameError and returns false. emailError then keeps whatever
     * value it had before.
     */
    fun isFormValid(
        plz_enter_f_name: String,
        plz_enter_l_name: String,
        enter_email_plz: String,
        enter_valid_email: String,
        plz_enter_phno: String,
        validate_ph_no: String,
        plz_enter_password: String,
        password_validation_message: String,
        plz_confirm_password: String,
        do_not_match: String
    ): Boolean {

        //validate first name
        if (firstName.isBlank()) {
            firstNameError = plz_enter_f_name
            return false
        } else {
            firstNameError = null
        }

        //validate last name
        if (lastName.isBlank()) {
            lastNameError = plz_enter_l_name
            return false
        } else {
            lastNameError = null
        }

        //validate email
        if (email.isBlank()) {
            emailError = enter_email_plz
            return false
        } else if (!email.isValidEmail()) {
            emailError = enter_valid_email
            return false
        } else {
            emailError = null
        }

        //validate phone number
        if (phoneNumberFieldOption.phoneNumber.isBlank()) {
            phoneNumberError = plz_enter_phno
            return false
        } else if (!phoneNumberFieldOption.phoneNumber.checkForValidPhone()) {
            phoneNumberError = validate_ph_no
            return false
        } else phoneNumberError = null


        //password validation
        if (password.isBlank()) {
            passwordError = plz_enter_password
            return false
        } else if (!password.isValidPassword()) {
            passwordError = password_validation_message
            return false
        } else {
            passwordError = null
        }

        //Confirm password validation
        if (confirmPassword.isBlank()) {
            confirmPasswordError = plz_confirm_password
            return false
        } else if (password != confirmPassword) {
            confirmPasswordError = do_not_match
            return false
        } else {
            confirmPasswordError = null
        }
        return true

    }

    fun callRegisterAPI() {
        // Clears any earlier server message before a new attempt.
        apiError = null
        viewModelScope.launch {
            try {
                commonLoading.setApiCall(UiState.Loading)
                val response = when (val result = apiService.registerApi(
                    firstName,
                    lastName,
                    phoneNumberFieldOption.dialCode.dialCode.removePlus(),
                    phoneNumberFieldOption.phoneNumber.handleNull(),
                    email,
                    password,
                    confirmPassword
                )) {
                    is ApiResult.Success -> result.data
                    is ApiResult.Error -> null
                }
                // An ApiResult.Error ends the coroutine here, so neither apiError nor showOtp
                // changes.
                response ?: return@launch
                commonLoading.setApiCall(UiState.Success(response))
                // When checkForSuccess passes, only status "1" or "0" leads to an action. Any
                // other passing status sets nothing. A null message becomes an empty string rather
                // than a null error.
                if (checkForSuccess(response.status)) {
                    if (response.status == "1") {
                        registerDialCode = response.oData?.dialCode ?: ""
                        registerPhone = response.oData?.phone ?: ""
                        registerPurpose = response.oData?.purpose ?: ""
                        // Set after the register fields, so anything that reacts to showOtp
                        // already sees the returned dial code, phone and purpose.
                        showOtp = true
                    } else if (response.status == "0") {
                        apiError = response.message ?: ""
                    }
                } else apiError = response.message ?: ""


            } catch (e: Exception) {
                // Exceptions are only printed, so the user sees no apiError for them.
                e.printStackTrace()
            }
        }
    }


}
