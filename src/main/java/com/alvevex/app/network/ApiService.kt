package com.alvevex.app.network

import com.alvevex.app.common.dialogue.UiState
import com.alvevex.app.di.CommonLoading
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.models.auth.LoginAPIResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headers
import java.io.IOException

class ApiService(
    private val client: HttpClient,
    private val sharedPreferenceManager: SharedPreferenceManager,
    val commonLoading: CommonLoading
) : BaseRepository() {



    /**
     * Built once when the service is created, so the login state and token are read only at that
     * moment; a later login does not add the Authorization header here.
     */
    var appHeader: Headers = headers {
        append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        if (sharedPreferenceManager.isLoggedIn()) {
            sharedPreferenceManager.getAccessToken()?.let { token ->
                append("Authorization", "Bearer $token")
            }
        }
    }



    //auth

    private fun authLanguageHeaders(): HttpRequestBuilder.() -> Unit =
        {
            header("X-App-Token", "YOUR_APP_TOKEN")
            header("Accept-Language", sharedPreferenceManager.getCurrentLanguage())

        }

    suspend fun loginWithPhoneApi(
        dialCode: String,
        phone: String
    ): ApiResult<LoginAPIResponse> {
        val url =
            "https://api.example/horseproject/public/api/v3/auth/login_with_phone"
        return try {
            // Any failure of the request is turned into an ApiException
            val body: LoginAPIResponse = try {
                val response: HttpResponse = client.post(url) {
                    // Ktor's parameter() puts these in the URL query string, not the POST body.
                    parameter("dial_code", dialCode)
                    parameter("phone", phone)
                    // Runs the shared header block on this builder; unlike appHeader, the language
                    // is read fresh on every call.
                    authLanguageHeaders().invoke(this)

                }
                when (response.status) {
                    HttpStatusCode.OK, HttpStatusCode.Created -> {
                        response.body<LoginAPIResponse>()
                    }
                    else -> throw ApiException(
                        response.status,
                        response.bodyAsText()
                    )
                }
            } catch (e: ClientRequestException) {
                // Ktor throws this for 4xx and ServerResponseException for 5xx when response
                // validation is enabled.
                throw ApiException(
                    e.response.status,
                    e.response.bodyAsText(),
                    url,
                    e.response.request.url.parameters.toString()
                )
            } catch (e: ServerResponseException) {
                throw ApiException(
                    e.response.status,
                    e.response.bodyAsText(),
                    url,
                    e.response.request.url.parameters.toString()
                )
            } catch (e: IOException) {
                // Status 0 marks a failure with no HTTP response.
                throw ApiException(HttpStatusCode(0, ""), "Time out", url)
            } catch (e: Exception) {
                throw ApiException(HttpStatusCode(0, ""), "canceled", url)
            }
            ApiResult.Success(body)
        } catch (apiException: ApiException) {
            // Status 0 has no server response, so only the UI failure state is set.
            if (apiException.statusCode.value != 0) {
                commonLoading.setApiException(apiException)
            }
            commonLoading.setApiCall(UiState.Failure(handleNull(apiException.message)))
            // A null message falls back to "Unknown error".
            ApiResult.Error(apiException.statusCode, apiException.message ?: "Unknown error")
        }
    }

}
