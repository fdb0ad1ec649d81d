/*
 * Models a login API response for kotlinx.serialization; every field is nullable with a null
 * default, so a body that lacks any of these keys still decodes.
 */
package com.alvevex.app.models.auth

import com.alvevex.app.models.profile.address.Meta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginAPIResponse(
    val status: String? = null,

    val message: String? = null,

    val oData: LoginAPIResponse.OData? = null,

    val errors: Map<String, String>? = null,
    val meta: Meta? = null,
) {
    /**
     * Only dialCode is renamed, read from the JSON key dial_code; the other fields use their own
     * names as keys.
     */
    @Serializable
    data class OData(
        @SerialName("dial_code") val dialCode: String? = null,
        val phone: String? = null,
        val email: String? = null,
        val purpose: String? = null
    )
}
