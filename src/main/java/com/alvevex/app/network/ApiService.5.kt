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
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import java.io.IOException

class ApiService(
    private val client: HttpClient,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val commonLoading: CommonLoading,
) : BaseRepository() {

    // Posts the logout request with the stored token and language, then maps the outcome to an ApiResult.
    suspend fun logOutApi(): ApiResult<CommonAPIResponse> {
        val loading = commonLoading
        // Always false here, so the error handling below always runs.
        val skipErrorHandling = false
        val urlString = "https://api.example/public/api/v3/auth/logout"
        try {
            val data: CommonAPIResponse = try {
                val response = client.post(urlString) {
                    header(HttpHeaders.Authorization, "Bearer ${handleNull(sharedPreferenceManager.accessToken)}")
                    header("X-App-Token", "YOUR_APP_TOKEN")
                    header(HttpHeaders.AcceptLanguage, sharedPreferenceManager.currentLanguage)
                }
                val status = response.status
                // Only 200 and 201 count as success; any other status carries the raw body as its
                // message.
                if (status != HttpStatusCode.OK && status != HttpStatusCode.Created) {
                    throw ApiException(response.status, response.bodyAsText())
                }
                response.body<CommonAPIResponse>()
            } catch (e: ClientRequestException) {
                // Ktor throws this for 4xx responses when response validation is on; the URL and
                // query parameters are kept with the status.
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
                // Network and I/O failures become status 0 with "Time out", so the outer handler
                // treats them as local failures.
                throw ApiException(HttpStatusCode(0, ""), "Time out", urlString)
            } catch (e: Exception) {
                // Any other exception also becomes status 0, labelled "canceled".
                throw ApiException(HttpStatusCode(0, ""), "canceled", urlString)
            }
            return ApiResult.Success(data)
        } catch (e: ApiException) {
            if (!skipErrorHandling) {
                // Status 0 marks local failures (time out, canceled), which are not reported as API errors
                if (e.statusCode.value != 0) {
                    loading.setApiException(e)
                }
                // The failure state is published for every ApiException, including status 0, so
                // the UI still leaves its loading state.
                loading.setApiCall(UiState.Failure(handleNull(e.message)))
            }
            return ApiResult.Error(e.statusCode, e.message ?: "Unknown error")
        }
    }

}
