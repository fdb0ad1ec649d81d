/*
 * The two status bar icon styles that setStatusBarIconColor accepts.
 */
package com.alvevex.app.shared.statusBarStyle

enum class StatusBarIconColor {
    Light,
    Dark
}
