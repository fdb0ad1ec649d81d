/*
 * Lists the two account identifiers a login can use: mobile or email.
 */
package com.alvevex.app.authFLow.login

enum class AuthAccountType {
    Mobile,
    Email
}
