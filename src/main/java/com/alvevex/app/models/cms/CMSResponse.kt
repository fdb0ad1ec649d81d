package com.alvevex.app.models.cms

import kotlinx.serialization.Serializable

/**
 * Reply of the CMS page endpoint.
 */
@Serializable
data class CMSResponse(
    val status: String? = null,
    val message: String? = null,
)
