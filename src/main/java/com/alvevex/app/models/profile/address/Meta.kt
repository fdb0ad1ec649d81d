package com.alvevex.app.models.profile.address

import kotlinx.serialization.Serializable

/**
 * The "meta" block of API responses; nothing in it is read.
 */
@Serializable
class Meta
