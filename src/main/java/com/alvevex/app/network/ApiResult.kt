package com.alvevex.app.network

import io.ktor.http.HttpStatusCode

/**
 * Outcome of an ApiService call: the parsed body, or the HTTP status (0 when no response came) and message.
 */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Error(val statusCode: HttpStatusCode, val message: String) : ApiResult<Nothing>()
}
