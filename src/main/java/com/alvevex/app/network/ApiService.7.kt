package com.alvevex.app.network

import com.alvevex.app.common.dialogue.UiState
import com.alvevex.app.di.CommonLoading
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.models.CommonAPIResponse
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
    private val commonLoading: CommonLoading
) : BaseRepository() {
    // Posts the purpose with the stored token and language, then returns the parsed response
    // or a mapped error.
    suspend fun profileResendOtpApi(purpose: String): ApiResult<CommonAPIResponse> {
        val urlString = "https://api.example/horseproject/public/api/v3/profile/resend_otp"
        // The inner handlers turn every Exception into an ApiException and this outer catch turns
        // that into ApiResult.Error, so callers get a result rather than an exception.
        return try {
            try {
                val response = client.post(urlString) {
                    parameter("purpose", purpose)
                    header("Authorization", "Bearer " + sharedPreferenceManager.getAccessToken().handleNull())
                    header("X-App-Token", "YOUR_APP_TOKEN")
                    header("Accept-Language", sharedPreferenceManager.getCurrentLanguage())
                }
                // Only 200 and 201 count as success; any other status, such as 204, becomes an
                // error carrying the response body text.
                if (response.status != HttpStatusCode.OK && response.status != HttpStatusCode.Created) {
                    throw ApiException(response.status, response.bodyAsText())
                }
                ApiResult.Success(response.body<CommonAPIResponse>())
            } catch (e: ApiException) {
                // Rethrown as is so the non-success error from the status check keeps its code and
                // body instead of being caught below and relabeled "canceled".
                throw e
            } catch (e: ClientRequestException) {
                val code = e.response.status
                throw ApiException(
                    code,
                    e.response.bodyAsText(),
                    urlString,
                    e.response.request.url.parameters.toString()
                )
            } catch (e: ServerResponseException) {
                val code = e.response.status
                throw ApiException(
                    code,
                    e.response.bodyAsText(),
                    urlString,
                    e.response.request.url.parameters.toString()
                )
            } catch (e: IOException) {
                // Status 0 marks local failures; any IOException is reported as "Time out".
                throw ApiException(HttpStatusCode(0, ""), "Time out", urlString)
            } catch (e: Exception) {
                throw ApiException(HttpStatusCode(0, ""), "canceled", urlString)
            }
        } catch (e: ApiException) {
            // Status 0 marks local failures (timeout, cancellation) that carry no server error
            if (e.statusCode.value != 0) {
                commonLoading.setApiException(e)
            }
            // The failure state is set for every error, including status 0.
            commonLoading.setApiCall(UiState.Failure(e.message.handleNull()))
            ApiResult.Error(e.statusCode, e.message ?: "Unknown error")
        }
    }
}
