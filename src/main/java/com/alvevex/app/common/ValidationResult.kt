/*
 * Pairs a pass or fail flag with a message to display.
 */
package com.alvevex.app.common

data class ValidationResult(val isValid: Boolean, val message: String)
