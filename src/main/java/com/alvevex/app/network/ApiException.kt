package com.alvevex.app.network

import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A failed call: the HTTP status (0 when no response arrived), the response text, and the endpoint
 * and query it was sent with.
 */
class ApiException(
    val statusCode: HttpStatusCode,
    message: String,
    val url: String = "",
    val parameters: String = ""
) : Exception(message) {
    /**
     * The server's own "message" field when the response text is a JSON object holding one, else
     * the response text itself.
     */
    val customMessage: String?
        get() = runCatching {
            (Json.parseToJsonElement(message.orEmpty()) as JsonObject)["message"]?.jsonPrimitive?.content
        }.getOrNull() ?: message
}
