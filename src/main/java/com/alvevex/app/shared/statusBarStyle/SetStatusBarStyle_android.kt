/*
 * Android entry point for setting status bar icons from a StatusBarIconColor.
 */
package com.alvevex.app.shared.statusBarStyle

fun setStatusBarIconColor(color: StatusBarIconColor) {
}
