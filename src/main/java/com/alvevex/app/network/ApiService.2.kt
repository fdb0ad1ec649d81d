package com.alvevex.app.network

import com.alvevex.app.common.dialogue.UiState
import com.alvevex.app.di.CommonLoading
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.models.auth.EmailLoginAPIResponse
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
    private val commonLoading: CommonLoading
) : BaseRepository() {



    suspend fun loginWithEmailApi(
        email: String,
        password: String
    ): ApiResult<EmailLoginAPIResponse> {
        val apiUrl =
            "https://backend.example/app/public/api/v3/auth/login_with_email"
        return try {
            val response = client.post(apiUrl) {
                parameter("email", email)
                parameter("password", password)
                parameter("user_device_token", sharedPreferenceManager.getFcmToken)
                parameter("device_type", deviceType())

                header("X-App-Token", "YOUR_APP_TOKEN")
                header("Accept-Language", sharedPreferenceManager.currentLanguage)
            }

            if (response.status == HttpStatusCode.OK || response.status == HttpStatusCode.Created) {
                return ApiResult.Success(response.body<EmailLoginAPIResponse>())
            } else {
                // Handled by the generic Exception clause below
                throw ApiException(response.status, response.bodyAsText())
            }
        } catch (exception: ClientRequestException) {
            ApiException(
                statusCode = exception.response.status,
                message = exception.response.bodyAsText(),
                parameters = exception.response.request.url.parameters.toString(),
                url = apiUrl
            )
        } catch (exception: ServerResponseException) {
            ApiException(
                statusCode = exception.response.status,
                message = exception.response.bodyAsText(),
                parameters = exception.response.request.url.parameters.toString(),
                url = apiUrl
            )
        } catch (exception: IOException) {
            ApiException(
                statusCode = HttpStatusCode(0, ""),
                message = "Time out",
                url = apiUrl
            )
        } catch (exception: Exception) {
            ApiException(
                statusCode = HttpStatusCode(0, ""),
                message = "canceled",
                url = apiUrl
            )
        }.apply {
            if (statusCode.value != 0) {
                commonLoading.apiException = this
            }
            commonLoading.apiCall = UiState.Failure(handleNull(this.message))
        }.let {
            ApiResult.Error(it.statusCode, it.message ?: "Unknown error")
        }
    }


}
