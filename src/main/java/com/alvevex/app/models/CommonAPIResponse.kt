/*
 * Models an API reply carrying an optional status and message.
 */
package com.alvevex.app.models

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when either field is absent.
 */
@Serializable
data class CommonAPIResponse(
    val status: String? = null,
    val message: String? = null,
)
