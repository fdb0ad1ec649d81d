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
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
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
    suspend fun resendOtpApi(dialCode: String, phone: String, otp: String, purpose: String): ApiResult<CommonAPIResponse> {
        val url = "https://server.example/horseproject/public/api/v3/auth/resend_otp"
        val statement = HttpStatement(
            HttpRequestBuilder().apply {
                method = HttpMethod.Post
                url(url)
                // parameter() puts these in the URL query, not the body, so the error paths can
                // report them from request.url.parameters.
                parameter("dial_code", dialCode)
                parameter("phone", phone)
                parameter("otp", otp)
                parameter("purpose", purpose)
                header("X-App-Token", "APP_TOKEN_PLACEHOLDER")
                header("Accept-Language", sharedPreferenceManager.getCurrentLanguage())
            },
            client
        )

        return try {
            val response: HttpResponse = statement.execute()

            // Only 200 and 201 count as success; any other status, including other 2xx codes, is
            // thrown here and reaches the ApiException catch below.
            if (response.status != HttpStatusCode.OK && response.status != HttpStatusCode.Created) {
                throw ApiException(
                    response.status,
                    response.bodyAsText()
                )
            }

            ApiResult.Success(response.body<CommonAPIResponse>())
        } catch (e: ClientRequestException) {
            // 4xx from Ktor
            val ex = ApiException(
                e.response.status,
                e.response.bodyAsText(),
                url,
                e.response.request.url.parameters.toString()
            )
            return failWith(ex)
        } catch (e: ServerResponseException) {
            // 5xx from Ktor
            val ex = ApiException(
                e.response.status,
                e.response.bodyAsText(),
                url,
                e.response.request.url.parameters.toString()
            )
            return failWith(ex)
        } catch (e: ApiException) {
            return failWith(e)
        } catch (e: IOException) {
            // Any I/O failure is reported as a timeout with status 0.
            val ex = ApiException(HttpStatusCode(0, ""), "Time out", url)
            return failWith(ex)
        }  catch (e: Exception) {
            // Every other exception becomes "canceled" with status 0.
            val ex = ApiException(HttpStatusCode(0, ""), "canceled", url)
            return failWith(ex)
        }
    }

    private fun failWith(e: ApiException): ApiResult.Error {
        // Status 0 marks a failure with no HTTP response, so only real server replies are
        // published as API exceptions, while every failure still sets the UI failure state.
        if (e.statusCode.value != 0) commonLoading.setApiException(e)
        commonLoading.setApiCall(UiState.Failure(e.message.handleNull()))
        // Falls back to "Unknown error" when the exception carries no message.
        return ApiResult.Error(e.statusCode, e.message ?: "Unknown error")
    }
}
