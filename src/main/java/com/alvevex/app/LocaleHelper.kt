package com.alvevex.app

import android.content.Context
import java.util.Locale

/**
 * Applies a language code to the default locale and to the context's resources (right-to-left
 * for languages such as "ar").
 */
object LocaleHelper {
    fun apply(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}
