package com.alvevex.app.network

import com.alvevex.app.common.dialogue.UiState
import com.alvevex.app.di.CommonLoading
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.models.profile.UserProfileAPIResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.io.IOException

// Sends the authenticated profile request, maps HTTP and network failures
// to an ApiResult, and reports failures through CommonLoading.
class ApiService(
    private val client: HttpClient,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val commonLoading: CommonLoading
) : BaseRepository() {





    suspend fun getUserProfile(
    ): ApiResult<UserProfileAPIResponse> {
        var url = "https://backend.example/horseproject/public/api/v3/profile"

        return createRequest(url, HttpMethod.Post) {
            header(
                HttpHeaders.Authorization,
                "Bearer ${handleNull(sharedPreferenceManager.getAccessToken())}"
            )
            header("X-App-Token", "YOUR_APP_TOKEN")
            header(
                key = "Accept-Language", value = sharedPreferenceManager.getCurrentLanguage()
            )
        }
    }


    /**
     * Inline with reified T so body<T>() can read the target type at runtime. The headers lambda
     * is crossinline because it runs inside the request builder lambda.
     */
    private suspend inline fun <reified T : Any> createRequest(
        url: String,
        methodType: HttpMethod,
        crossinline headers: HttpRequestBuilder.() -> Unit = {}
    ): ApiResult<T> {

        try {
            val httpResponse: HttpResponse = client.request(url) {
                method = methodType
                headers()
            }

            // Only 200 and 201 are parsed as T. Any other status that reaches here, such as 204 or
            // a redirect, goes to the error path.
            if (httpResponse.status == HttpStatusCode.OK || httpResponse.status == HttpStatusCode.Created) {
                val data: T = httpResponse.body() // Automatically parses response
                return ApiResult.Success(data)
            } else {
                // Thrown inside the try, so the generic Exception branch below handles it
                val errorMessage = httpResponse.bodyAsText()
                val apiException = ApiException(
                    statusCode = httpResponse.status,
                    message = errorMessage
                )
                throw apiException
            }
        } catch (e: ClientRequestException) {
            val errorMessage = e.response.bodyAsText()
            val urlParams = e.response.request.url.parameters.toString()
            val apiException = ApiException(
                statusCode = e.response.status,
                message = errorMessage,
                apiEndPoint = url,
                parameters = urlParams
            )
            return handleException(apiException)

        } catch (e: ServerResponseException) {
            val errorMessage = e.response.bodyAsText()
            val urlParams = e.response.request.url.parameters.toString()
            val apiException = ApiException(
                statusCode = e.response.status,
                message = errorMessage,
                apiEndPoint = url,
                parameters = urlParams
            )
            return handleException(apiException)
        } catch (e: IOException) {
            val apiException = ApiException(
                statusCode = HttpStatusCode(0, ""), message = "Time out", apiEndPoint = url
            )
            return handleException(apiException)
        } catch (e: Exception) {
            val apiException = ApiException(
                statusCode = HttpStatusCode(0, ""), message = "canceled", apiEndPoint = url
            )
            return handleException(apiException)
        }
    }


    // Reports the failure through CommonLoading and wraps it as an ApiResult.Error
    private fun handleException(
        apiException: ApiException
    ): ApiResult.Error {
        // Status 0 marks failures with no HTTP response. Only real HTTP statuses go to
        // setApiException, but the UI failure state is set in every case.
        if (apiException.statusCode.value != 0)
            commonLoading.setApiException(apiException)

        commonLoading.setApiCall(UiState.Failure(handleNull(apiException.message)))
        return ApiResult.Error(
            statusCode = apiException.statusCode,
            message = apiException.message ?: "Unknown error"
        )
    }
}
