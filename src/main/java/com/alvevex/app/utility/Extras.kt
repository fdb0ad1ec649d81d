package com.alvevex.app.utility

import android.os.Bundle

/**
 * The extra under key as text, or null when absent.
 */
fun Bundle.getExtraOrNull(key: String): String? = get(key)?.toString()

/**
 * The extra under key when it is a T, else null.
 */
@JvmName("getTypedExtraOrNull")
inline fun <reified T> getExtraOrNull(bundle: Bundle, key: String): T? = bundle.get(key) as? T

/**
 * The bundle, or an empty one for null.
 */
fun handleEmpty(bundle: Bundle?): Bundle = bundle ?: Bundle()
