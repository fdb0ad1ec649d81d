package com.alvevex.app.network

import com.alvevex.app.common.dialogue.UiState
import com.alvevex.app.di.CommonLoading
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.models.auth.OtpAPIResponse
import com.alvevex.app.shared.platformExtensions.deviceType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import java.io.IOException

class ApiService(
    private val client: HttpClient,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val commonLoading: CommonLoading,
) : BaseRepository() {

    // Verifies an OTP; failures are reported to the shared loading state and returned as ApiResult.Error.
 suspend fun otpApi(
        dialCode:String,
        phone: String,
        otp: String,
        purpose:String
    ): ApiResult<OtpAPIResponse> {
        val url = "https://backend.example/public/api/v3/auth/verify_otp"
        return try {
            val response: OtpAPIResponse = try {
                // All fields go as query parameters, not in a body.
                val httpResponse = client.post(url) {
                    parameter("dial_code",dialCode)
                    parameter("phone", phone)
                    parameter("otp", otp)
                    parameter("purpose", purpose)
                    parameter("user_device_token",sharedPreferenceManager.getFcmToken)
                    parameter("device_type",deviceType())
                    header("X-App-Token", "YOUR_APP_TOKEN")
                    header("Accept-Language", sharedPreferenceManager.currentLanguage)
                }
                // Only 200 and 201 count as success
                if (httpResponse.status != HttpStatusCode.OK && httpResponse.status != HttpStatusCode.Created) {
                    throw ApiException(httpResponse.status, httpResponse.bodyAsText())
                }
                httpResponse.body()
            } catch (e: ClientRequestException) {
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
                // Any I/O failure, not only a timeout, becomes status 0 with the message "Time
                // out".
                throw ApiException(HttpStatusCode(0, ""), "Time out", url)
            } catch (e: Exception) {
                // Every other exception becomes status 0 "canceled", so callers cannot tell it
                // apart from a cancellation.
                throw ApiException(HttpStatusCode(0, ""), "canceled", url)
            }
            ApiResult.Success(response)
        } catch (e: ApiException) {
            // Status 0 marks a failure with no HTTP response, so these reach only the failure
            // state and are not passed to setApiException.
            if (e.statusCode.value != 0) {
                commonLoading.setApiException(e)
            }
            commonLoading.setApiCall(UiState.Failure(e.message.handleNull()))
            // The fallback text covers an ApiException built without a message.
            ApiResult.Error(e.statusCode, e.message ?: "Unknown error")
        }
    }
}
