/*
 * Holds a registration reply; any field missing from the serialized input stays null.
 */
package com.alvevex.app.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class RegisterAPIResponse(
    var message: String? = null,
    var status: String? = null,
    var user: SingleUserModel? = null
)
