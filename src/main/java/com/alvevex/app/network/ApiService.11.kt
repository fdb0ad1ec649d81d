package com.alvevex.app.network

import com.alvevex.app.common.dialogue.UiState
import com.alvevex.app.di.CommonLoading
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.models.cms.CMSResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.io.IOException

class ApiService(
    private val client: HttpClient,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val commonLoading: CommonLoading
) : BaseRepository() {

    /**
     * Posts to the CMS endpoint for `page`. Caught exceptions come back as ApiResult.Error rather
     * than propagating.
     */
    suspend fun getCmsPage(page: String): ApiResult<CMSResponse> {
        val url = "https://backend.example/horseproject/public/api/v3/cms/${page}"
        return try {
            val statement = HttpStatement(HttpRequestBuilder().apply {
                method = HttpMethod.Post
                url(url)
                header("X-App-Token", "YOUR_APP_TOKEN")

                header("Accept-Language",sharedPreferenceManager.getCurrentLanguage())
                method = HttpMethod.Post
            }, client)
            val response: HttpResponse = statement.execute()
            val status = response.status
            // Only 200 and 201 are treated as success; any other status is turned into an
            // ApiException.
            if (status == HttpStatusCode.OK || status == HttpStatusCode.Created) {
                ApiResult.Success(response.body<CMSResponse>())
            } else {
                throw ApiException(status, response.bodyAsText())
            }
        } catch (clientRequestException: ClientRequestException) {
            // The error body is read here so the server's message is kept in the ApiException.
            val body = clientRequestException.response.bodyAsText()
            val requestUrl = clientRequestException.response.request.url
            onExceptionWithApiException(ApiException(
                clientRequestException.response.status,
                body,
                url,
                requestUrl.parameters.toString(),
            ))
        } catch (serverResponseException: ServerResponseException) {
            val body = serverResponseException.response.bodyAsText()
            val requestUrl = serverResponseException.response.request.url
            onExceptionWithApiException(ApiException(
                serverResponseException.response.status,
                body,
                url,
                requestUrl.parameters.toString(),
            ))
        } catch (ioException: IOException) {
            // Any IOException is reported as a timeout with status 0, since no HTTP status exists.
            onExceptionWithApiException(ApiException(HttpStatusCode(0, ""), "Time out",url))
        }catch (e:Exception){
            // Any other exception is reported with status 0 and the message "canceled".
            onExceptionWithApiException(ApiException(HttpStatusCode(0, ""), "canceled",url))
        } catch (re: ApiException) {
            onExceptionWithApiException(apiException = re)
        }
    }

    // Publishes the failure to the shared loading state and wraps it as an error result.
    private fun <T : Any?> onExceptionWithApiException(apiException: ApiException): ApiResult<T> {
        // Status 0 marks a failure with no HTTP response (I/O or other exception), so only real
        // HTTP errors reach setApiException; every failure still updates apiCall.
        if (apiException.statusCode.value != 0){
            commonLoading.setApiException(apiException)
        }
        commonLoading.apiCall = UiState.Failure(apiException.message.handleNull())
        return ApiResult.Error(apiException.statusCode, apiException.message ?: "Unknown error")
    }

}
