package com.alvevex.app.models.profile

import com.alvevex.app.models.auth.SingleUserModel
import kotlinx.serialization.Serializable

/**
 * Reply of the profile endpoint: the status pair and the user under oData.
 */
@Serializable
data class UserProfileAPIResponse(
    val status: String? = null,
    val message: String? = null,
    val oData: OData? = null,
) {
    @Serializable
    data class OData(
        val user: SingleUserModel? = null
    )
}
