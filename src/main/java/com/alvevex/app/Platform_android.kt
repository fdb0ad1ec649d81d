package com.alvevex.app

/**
 * Android implementation; builds a new AndroidPlatform on every call.
 */
actual fun getPlatform(): Platform = AndroidPlatform()
