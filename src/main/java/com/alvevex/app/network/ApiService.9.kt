package com.alvevex.app.network

import com.alvevex.app.common.dialogue.UiState
import com.alvevex.app.di.CommonLoading
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.models.auth.OtpAPIResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.io.IOException

/**
 * API Service class handling all network requests
 * Uses Ktor client for API calls
 */
class ApiService(
    private val client: HttpClient,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val commonLoading: CommonLoading,
) : BaseRepository() {



    /**
     * Posts the OTP and returns Success with the parsed body, or Error after posting a failure
     * state to commonLoading.
     */
    suspend fun changeEmailOtpApi(otp: String): ApiResult<OtpAPIResponse> {
        val urlString = "https://backend.example/horseproject/public/api/v3/profile/verify_email_otp"
        return try {
            // Every failure of the request itself is turned into an ApiException
            val data: OtpAPIResponse = try {
                val response: HttpResponse = client.post {
                    method = HttpMethod.Post
                    url(urlString)
                    // Ktor's parameter() puts the OTP in the URL query string, not the request
                    // body.
                    parameter("otp", otp)
                    header(
                        "Authorization",
                        "Bearer " + handleNull(sharedPreferenceManager.getAccessToken())
                    )
                    header("X-App-Token", "YOUR_APP_TOKEN")
                    header(HttpHeaders.AcceptLanguage, sharedPreferenceManager.getCurrentLanguage())
                }
                // Only 200 and 201 are parsed as OtpAPIResponse.
                when (response.status) {
                    HttpStatusCode.Created, HttpStatusCode.OK -> {
                        response.body<OtpAPIResponse>()
                    }
                    else -> {
                        throw ApiException(response.status, response.bodyAsText())
                    }
                }
            } catch (e: ClientRequestException) {
                // The query string, including the OTP, is recorded on the exception with the URL.
                throw ApiException(
                    e.response.status,
                    e.response.bodyAsText(),
                    urlString,
                    e.response.request.url.parameters.toString()
                )
            } catch (e: ServerResponseException) {
                throw ApiException(
                    e.response.status,
                    e.response.bodyAsText(),
                    urlString,
                    e.response.request.url.parameters.toString()
                )
            } catch (e: IOException) {
                // Any IOException is reported as "Time out" with status 0, which marks it as
                // raised locally.
                throw ApiException(HttpStatusCode(0, ""), "Time out", urlString)
            } catch (e: Exception) {
                throw ApiException(HttpStatusCode(0, ""), "canceled", urlString)
            }
            ApiResult.Success(data)
        } catch (e: ApiException) {
            // Status 0 means no HTTP response arrived, so only real responses reach
            // setApiException.
            if (e.statusCode.value != 0) {
                commonLoading.setApiException(e)
            }
            // The failure state is posted for every error, including status 0.
            commonLoading.setApiCall(UiState.Failure(handleNull(e.message)))

            ApiResult.Error(e.statusCode, e.message ?: "Unknown error")
        }
    }

}
