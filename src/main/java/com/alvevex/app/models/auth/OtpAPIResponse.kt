/*
 * Decodes an authentication reply carrying status, message, per-field errors, meta and an optional
 * token payload; every property defaults to null, so JSON lacking any key still decodes.
 */
package com.alvevex.app.models.auth

import com.alvevex.app.models.profile.address.Meta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OtpAPIResponse(
    val status: String? = null,
    val message: String? = null,
    val oData: OData? = null,
    val errors: Map<String, String>? = null,
    val meta: Meta? = null
) {
    /**
     * Payload holding the token, its type read from the JSON key token_type, and the user.
     */
    @Serializable
    data class OData(
        val token: String? = null,
        @SerialName("token_type")
        val tokenType: String? = null,
        val user: SingleUserModel? = null
    )
}
