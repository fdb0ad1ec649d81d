/*
 * Describes the email login reply for kotlinx.serialization decoding, with the token and user
 * nested in OData; every field defaults to null, so missing JSON keys still decode.
 */
package com.alvevex.app.models.auth

import com.alvevex.app.models.profile.address.Meta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailLoginAPIResponse(
    val status: String? = null,
    val message: String? = null,
    val oData: OData? = null,
    val errors: Map<String, String>? = null,
    val meta: Meta? = null,
) {
    /**
     * Only tokenType is renamed, read from "token_type"; the other keys must match the property
     * names exactly.
     */
    @Serializable
    data class OData(
        val token: String? = null,
        @SerialName("token_type")
        val tokenType: String? = null,
        val user: SingleUserModel? = null
    )
}
