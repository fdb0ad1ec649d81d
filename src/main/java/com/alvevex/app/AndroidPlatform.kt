/*
 * Reports Android with its SDK level and always answers false for iOS.
 */
package com.alvevex.app

import android.os.Build

class AndroidPlatform : Platform {
    override val name: String = "Android ${Build.VERSION.SDK_INT}"
    override fun isIOS(): Boolean =false
}
