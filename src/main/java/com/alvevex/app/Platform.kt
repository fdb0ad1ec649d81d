/*
 * Abstracts the running platform with a display name and an iOS check.
 */
package com.alvevex.app

interface Platform {
    val name: String
    fun isIOS(): Boolean
}
