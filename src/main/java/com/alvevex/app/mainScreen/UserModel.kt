/*
 * Holds the current user's profile as Compose state, so screens that read these fields recompose
 * when they change. fillUserDetails copies a SingleUserModel into the fields, guestUser blanks all
 * of them, and bindLoginType sets only the role. fillUserDetails never touches loginType, so the
 * role must be bound separately.
 */
package com.alvevex.app.mainScreen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.alvevex.app.extensionFunctions.createFullNumber
import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.models.auth.SingleUserModel

class UserModel : ViewModel() {

    var notificationKey by mutableStateOf("")
    var fullName by mutableStateOf("")
    var firstName by mutableStateOf("")
    var lastName by mutableStateOf("")
    var email by mutableStateOf("")
    var phoneNumber by mutableStateOf("")
    var userImage by mutableStateOf("")
    var loginType by mutableStateOf("")

    fun fillUserDetails(userModel: SingleUserModel) {
        firstName = userModel.firstName.handleNull()
        lastName = userModel.lastName.handleNull()
        // The name field is preferred. When it is blank, the first and last names are joined with
        // a space, so "Ana" and "Lee" give "Ana Lee".
        fullName = userModel.name.handleNull().ifBlank {
            "${userModel.firstName.handleNull()} ${userModel.lastName.handleNull()}"
        }
        email = userModel.email.handleNull()
        phoneNumber =
            userModel.phone.createFullNumber(userModel.dialCode.handleNull(), true)
        userImage = userModel.userImageUrl.handleNull()
        notificationKey = userModel.firebaseUserKey.handleNull()
    }

    fun guestUser() {
        firstName = ""
        lastName = ""
        fullName = ""
        email = ""
        phoneNumber = ""
        userImage = ""
        notificationKey = ""
        // Unlike fillUserDetails, this also clears the role, so the role-based flows fall back to
        // their default branch.
        loginType = ""
    }

    fun bindLoginType(type: String) {
        loginType = type
    }

}
