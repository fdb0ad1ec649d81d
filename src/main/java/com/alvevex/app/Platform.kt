package com.alvevex.app

/**
 * Per-target platform info; on Android getPlatform supplies AndroidPlatform.
 */
interface Platform {
    val name: String
    val isIOS: Boolean
}
