/*
 * The two transport registration kinds; private, so usable only in this file.
 */
package com.alvevex.app.authFLow.login.retisterTransport

private enum class TransportRegisterType {
    Entrepreneur,
    Traditional,
}
