package com.alvevex.app.shared.platformExtensions

/**
 * The device_type value the API expects from this platform.
 */
fun deviceType(): String = "android"
