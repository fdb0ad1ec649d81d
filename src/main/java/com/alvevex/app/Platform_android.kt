package com.alvevex.app

/**
 * Android implementation; builds a new AndroidPlatform on every call.
 */
fun getPlatform(): Platform = AndroidPlatform()

/**
 * The platform this build runs on.
 */
@get:JvmName("currentPlatform")
val platform: Platform = getPlatform()
