package com.alvevex.app.extensionFunctions

/**
 * Null becomes "".
 */
fun String?.handleNull(): String = this ?: ""

@JvmName("handleNullOf")
fun handleNull(value: String?): String = value.handleNull()

/**
 * A blank text becomes null.
 */
fun String?.makeNull(): String? = if (this.isNullOrBlank()) null else this

@JvmName("makeNullOf")
fun makeNull(value: String?): String? = value.makeNull()

/**
 * A dial code with one leading "+".
 */
fun String.addPlus(): String = if (startsWith("+")) this else "+$this"

@JvmName("addPlusOf")
fun addPlus(code: String): String = code.addPlus()

/**
 * A dial code without its leading "+".
 */
fun String.removePlus(): String = removePrefix("+")

@JvmName("removePlusOf")
fun removePlus(code: String): String = code.removePlus()

/**
 * The phone number with its dial code in front ("+213 555..." when withPlus), or just the number
 * when the dial code is blank; "" when there is no number.
 */
fun String?.createFullNumber(dialCode: String, withPlus: Boolean): String {
    val phone = this.handleNull()
    if (phone.isBlank()) return ""
    if (dialCode.isBlank()) return phone
    val code = if (withPlus) dialCode.addPlus() else dialCode.removePlus()
    return "$code $phone"
}

/**
 * True when the API reports success (status "1").
 */
fun checkForSuccess(status: String?): Boolean = status == "1"
