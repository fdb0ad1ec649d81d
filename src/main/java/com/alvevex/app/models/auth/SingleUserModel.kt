package com.alvevex.app.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in user as the API returns it and as preferences keep it; every field may be absent.
 */
@Serializable
data class SingleUserModel(
    val username: String? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    @SerialName("dial_code") val dialCode: String? = null,
    @SerialName("user_image_url") val userImageUrl: String? = null,
    @SerialName("firebase_user_key") val firebaseUserKey: String? = null,
)
