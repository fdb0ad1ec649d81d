/*
 * String checks for form input, split into Boolean predicates and error wrappers. Each
 * checkFor...Error wrapper returns null when its predicate passes and otherwise a message naming
 * the caller's hint, so the result can be shown directly. validateFullName instead returns a
 * ValidationResult holding both the flag and a message. No state is shared, and the functions can
 * be called in any order.
 */
package com.alvevex.app.common

import com.alvevex.app.extensionFunctions.makeNull

/**
 * Null, empty or shorter than six characters fails; characters are never inspected, so "abcdef"
 * passes.
 */
fun String?.checkForValidPhone(): Boolean {
    return when {
        this.isNullOrEmpty() -> {
            false
        }

        this.length < 6 -> {
            false
        }

        else -> {
            true
        }
    }
}

fun String.checkForValidNameError(hint: String): String? {

    return if (this.isValidName()) null else "Please enter valid $hint"

}
fun String.checkForValidUserNameError(hint: String): String? {

    return if (this.isValidUserName()) null else "Please enter valid $hint"

}
fun String?.checkIfValidInput(hint: String): String? {

    // Only a null or blank result from makeNull produces the prompt.
    if (makeNull(this).isNullOrBlank()) {
        return "Please enter $hint"
    }
    return null

}
fun String.checkForValidEmailError(hint: String): String? {

    return if (this.isValidEmail()) null else "Please enter valid $hint to proceed."

}
fun String.isPasswordCorrect(): Boolean{
    if (this.isBlank()){
        return false
    }
    if(this.length < 6){
        return false
    }
    return true
}

fun String.checkForValidPasswordError(hint: String): String? {

    return if (this.isValidPassword()) null else "Please enter a valid $hint to proceed."

}
/**
 * Looser than isValidPassword: only blank input or four characters or fewer fail, so "abcde"
 * passes.
 */
fun String.checkForLoginPassword(hint: String) : String? {

    if(this.isBlank()){
        return "Please enter valid $hint to proceed."
    }
    if(this.length<=4){
        return "Please enter valid $hint to proceed."
    }

    return null
}


fun String.isValidName(): Boolean {
    val nameRegex = Regex("^[A-Za-z\\s]{1,}$")
    // The regex alone accepts "   ", so isNotBlank is what rejects whitespace-only names.
    return this.isNotBlank() && nameRegex.matches(this)
}

/**
 * Rules run in order and the first failure decides the message; "J Smith" gets the first-name
 * length message. Only the first two words are checked.
 */
fun validateFullName(name: String): ValidationResult {
    val trimmedName = name.trim()

    return when {
        trimmedName.isBlank() -> {
            ValidationResult(false, "Your first and last name are required to proceed.")
        }
        !trimmedName.contains(" ") -> {
            ValidationResult(false, "Your first and last name are required to proceed.")
        }
        else -> {
            // The earlier checks leave at least two parts, e.g. "Jo  Smith" gives ["Jo", "Smith"].
            val nameParts = trimmedName.split("\\s+".toRegex())
            when {
                nameParts.size < 2 -> {
                    ValidationResult(false, "Your first and last name are required to proceed.")
                }
                nameParts[0].length < 2 -> {
                    ValidationResult(false, "Your first name must contain at least two letters to proceed.")
                }
                nameParts[1].length < 2 -> {
                    ValidationResult(false, "Your last name must contain at least two letters to proceed.")
                }
                !nameParts[0].matches("[A-Za-z]+".toRegex()) -> {
                    ValidationResult(false, "Your first name can only contain letters to proceed.")
                }
                !nameParts[1].matches("[A-Za-z]+".toRegex()) -> {
                    ValidationResult(false, "Your last name can only contain letters to proceed.")
                }
                else -> {
                    ValidationResult(true, "Name is valid")
                }
            }
        }
    }
}


fun String.isValidUserName(): Boolean {
    // \S admits any non-whitespace character, so "a.b!" passes and anything containing whitespace
    // fails.
    val nameRegex = Regex("^[A-Za-z0-9\\S]{1,}$")
    return this.isNotBlank() && nameRegex.matches(this)
}

fun String.isValidEmail(): Boolean {
    val emailRegex = Regex("^[A-Za-z0-9+_.-]+@([A-Za-z0-9.-]+)\\.[a-zA-Z]{2,}$")
    return this.isNotBlank() && emailRegex.matches(this)
}

fun String.isValidPassword(): Boolean {
    // At least 8 characters with one letter, one digit and one special character
    val passwordRegex = Regex("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[^A-Za-z0-9]).{8,}$")
    // Any non-alphanumeric character counts as special, including a space, so "abc 1234" passes.
    return this.isNotBlank() && passwordRegex.matches(this)
}

fun String.isValidPasswordRoom(): Boolean {
    // One to six ASCII digits: "0042" passes, "1234567" fails.
    val passwordRegex = Regex("^[0-9]{1,6}$")
    return this.isNotBlank() && passwordRegex.matches(this)
}

fun String.doPasswordsMatch(confirmPassword: String): Boolean {
    // Exact, case-sensitive comparison.
    return this == confirmPassword
}

const val PASSWORD_VALIDATION_MESSAGE = "Password must be at least 8 characters long and include at least one letter, one number, and one special character."
