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
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import java.io.IOException
import javax.inject.Inject

class ApiService @Inject constructor(
    private val client: HttpClient,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val commonLoading: CommonLoading,
) : BaseRepository() {

    /**
     * Sends the OTP to verify a changed phone number. Failures never propagate: each one is
     * reported to commonLoading and returned as ApiResult.Error.
     */
    suspend fun changePhoneOtpApi(
        otp: String
    ): ApiResult<OtpAPIResponse> {
        val endpoint = "https://backend.example/horseproject/public/api/v3/profile/verify_phone_otp"
        try {
            val response: HttpResponse =
                client.post(endpoint) {
                    // parameter() puts the OTP in the URL query, so it also appears in the params
                    // string captured on failure.
                    parameter("otp", otp)
                    header("Authorization", "Bearer ${sharedPreferenceManager.getAccessToken().handleNull()}")
                    header("X-App-Token", "YOUR_APP_TOKEN")
                    header("Accept-Language", sharedPreferenceManager.getCurrentLanguage())
                }

            return when (response.status) {
                // Both 200 and 201 count as success and are parsed as OtpAPIResponse.
                HttpStatusCode.OK, HttpStatusCode.Created -> {
                    val body = response.body<OtpAPIResponse>()
                    ApiResult.Success(body)
                }

                else -> {
                    // Any other status is reported as an error carrying the response text
                    val errorBody = response.bodyAsText()
                    // Thrown here so that the ApiException catch below does the reporting. The
                    // catch must stay ahead of the generic Exception one, or this would be
                    // reported as "canceled".
                    throw ApiException(
                        statusCode = response.status,
                        responseText = errorBody
                    )
                }
            }
        }
        catch (e: ClientRequestException) {
            val errorBody = e.response.bodyAsText()
            val url = e.response.request.url
            // requestUrl is the fixed endpoint, and params holds the query actually sent.
            val apiException = ApiException(
                statusCode = e.response.status,
                responseText = errorBody,
                requestUrl = endpoint,
                params = url.parameters.toString()
            )
            // Status 0 marks errors built locally with no HTTP response. For those, only the
            // failure state is set.
            if (apiException.statusCode.value!=0) {
                commonLoading.setApiException(apiException)
            }
            commonLoading.setApiCall(UiState.Failure(apiException.message.handleNull()))
            return ApiResult.Error(apiException.statusCode, apiException.message ?: "Unknown error")
        }
        catch (e: ServerResponseException) {
            val errorBody = e.response.bodyAsText()
            val url = e.response.request.url
            val apiException = ApiException(
                statusCode = e.response.status,
                responseText = errorBody,
                requestUrl = endpoint,
                params = url.parameters.toString()
            )
            if (apiException.statusCode.value!=0) {
                commonLoading.setApiException(apiException)
            }
            commonLoading.setApiCall(UiState.Failure(apiException.message.handleNull()))
            return ApiResult.Error(apiException.statusCode, apiException.message ?: "Unknown error")
        }
        catch (e: ApiException) {
            if (e.statusCode.value!=0) {
                commonLoading.setApiException(e)
            }
            commonLoading.setApiCall(UiState.Failure(e.message.handleNull()))
            return ApiResult.Error(e.statusCode, e.message ?: "Unknown error")
        }
        catch (e: IOException) {
            // Any IOException is reported as "Time out" with status 0.
            val apiException: ApiException = ApiException(statusCode = HttpStatusCode(0,""), responseText = "Time out",requestUrl = endpoint)
            if (apiException.statusCode.value!=0) {
                commonLoading.setApiException(apiException)
            }
            commonLoading.setApiCall(UiState.Failure(apiException.message.handleNull()))
            return ApiResult.Error(apiException.statusCode, apiException.message ?: "Unknown error")
        }
        catch (e: Exception) {
            // Catches everything else, including coroutine cancellation, reported as "canceled"
            // with status 0.
            val apiException: ApiException = ApiException(statusCode = HttpStatusCode(0,""), responseText = "canceled",requestUrl = endpoint)
            if (apiException.statusCode.value!=0) {
                commonLoading.setApiException(apiException)
            }
            commonLoading.setApiCall(UiState.Failure(apiException.message.handleNull()))
            return ApiResult.Error(apiException.statusCode, apiException.message ?: "Unknown error")
        }
    }

}
