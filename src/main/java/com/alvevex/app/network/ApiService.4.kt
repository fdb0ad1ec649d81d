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
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import java.io.IOException

class ApiService(
    private val client: HttpClient,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val commonLoading: CommonLoading
) : BaseRepository() {
    // Posts the sign-up form; failures are reported to commonLoading and returned as ApiResult.Error.
    suspend fun registerApi(
        firstName: String,
        lastName: String,
        dialCode: String,
        phone: String,
        email: String,
        password: String,
        confirmPassword: String
    ): ApiResult<LoginAPIResponse> {
        val url = "https://api-server.example/horseproject/public/api/v3/auth/register"
        // Always false here, so every failure reaches commonLoading.
        val ignoreError = false
        return try {
            try {
                val response = client.post(url) {
                    parameter("first_name", firstName)
                    parameter("last_name", lastName)
                    parameter("dial_code", dialCode)
                    parameter("phone", phone)
                    parameter("email", email)
                    parameter("password", password)
                    parameter("confirm_password", confirmPassword)
                    header("X-App-Token", "YOUR_APP_TOKEN")
                    header(HttpHeaders.AcceptLanguage, sharedPreferenceManager.getCurrentLanguage())
                }
                val status = response.status
                // Only 200 and 201 count as success; any other status is turned into an
                // ApiException carrying the response body.
                if (status != HttpStatusCode.OK && status != HttpStatusCode.Created) {
                    throw ApiException(response.status, response.bodyAsText())
                }
                ApiResult.Success(response.body<LoginAPIResponse>())
            } catch (e: ClientRequestException) {
                val code = e.response.status
                throw ApiException(
                    code,
                    e.response.bodyAsText(),
                    url,
                    e.response.request.url.parameters.toString()
                )
            } catch (e: ServerResponseException) {
                val code = e.response.status
                throw ApiException(
                    code,
                    e.response.bodyAsText(),
                    url,
                    e.response.request.url.parameters.toString()
                )
            } catch (e: ApiException) {
                // Rethrown unchanged so the generic Exception handler below does not relabel a
                // status error as "canceled"; this handler must stay above it.
                throw e
            } catch (e: IOException) {
                // Status 0 marks a failure with no HTTP response, so the outer handler skips
                // setApiException for it.
                throw ApiException(HttpStatusCode(0, ""), "Time out", url)
            } catch (e: Exception) {
                // Any other failure, coroutine cancellation included, is reported as status 0
                // "canceled".
                throw ApiException(HttpStatusCode(0, ""), "canceled", url)
            }
        } catch (e: ApiException) {
            if (!ignoreError) {
                // Only errors with a real HTTP status are passed on as exceptions; status 0 only
                // sets the failure state.
                if (e.statusCode.value != 0) {
                    commonLoading.setApiException(e)
                }
                commonLoading.setApiCall(UiState.Failure(e.message.handleNull()))
            }
            ApiResult.Error(e.statusCode, e.message ?: "Unknown error")
        }
    }

}
