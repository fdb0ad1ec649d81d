/*
 * Wraps each authentication, profile and CMS endpoint in a suspend method that sends one request
 * through the shared Ktor client and returns an ApiResult. Every call sends the app token and the
 * current language as headers, and the logged-in calls also send a bearer access token read from
 * SharedPreferenceManager. Only status 200 and 201 are parsed into the typed response. Any other
 * status, client or server exception, I/O failure or other exception becomes an ApiException and
 * then an ApiResult.Error. On that error path, commonLoading receives the exception only when its
 * status is not 0, then always receives a UiState.Failure carrying the message; status 0 marks
 * failures that never got an HTTP status.
 */
package com.alvevex.app.network

import com.alvevex.app.common.dialogue.UiState
import com.alvevex.app.di.CommonLoading
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.extensionFunctions.handleNull
import com.alvevex.app.models.CommonAPIResponse
import com.alvevex.app.models.auth.EmailLoginAPIResponse
import com.alvevex.app.models.auth.LoginAPIResponse
import com.alvevex.app.models.auth.OtpAPIResponse
import com.alvevex.app.models.cms.CMSResponse
import com.alvevex.app.models.profile.UserProfileAPIResponse
import com.alvevex.app.shared.platformExtensions.deviceType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.headers
import java.io.IOException

/**
 * API Service class handling all network requests
 * Uses Ktor client for API calls
 */
class ApiService(
    private val client: HttpClient,
    private val sharedPreferenceManager: SharedPreferenceManager,
    val commonLoading: CommonLoading
) : BaseRepository() {



    /**
     * Evaluated once, when the service is created: the JSON content type is always added, and a
     * bearer Authorization header is added only if the user was logged in at that moment and a
     * token was stored. Nothing in this class rebuilds it, so a login or logout after construction
     * is reflected only if a caller assigns a new value.
     */
    var appHeader: Headers = headers {
        append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        if (sharedPreferenceManager.isLoggedIn()) {
            sharedPreferenceManager.getAccessToken()?.let { token ->
                append("Authorization", "Bearer $token")
            }
        }
    }



    //auth

    private fun authLanguageHeaders(): HttpRequestBuilder.() -> Unit =
        {
            header("X-App-Token", "YOUR_APP_TOKEN")
            header("Accept-Language", sharedPreferenceManager.getCurrentLanguage())

        }

    /**
     * Posts the dial code and phone with the shared auth headers. The inner try converts every
     * failure into an ApiException. The outer catch is then the single place where this call
     * touches commonLoading and builds the Error result.
     */
    suspend fun loginWithPhoneApi(
        dialCode: String,
        phone: String
    ): ApiResult<LoginAPIResponse> {
        val url =
            "https://api.example/horseproject/public/api/v3/auth/login_with_phone"
        return try {
            // Any failure of the request is turned into an ApiException
            val body: LoginAPIResponse = try {
                // Ktor's parameter adds each value to the request URL's query string, which is why
                // the catch clauses below can recover the sent fields from request.url.parameters.
                val response: HttpResponse = client.post(url) {
                    parameter("dial_code", dialCode)
                    parameter("phone", phone)
                    // authLanguageHeaders returns a builder lambda; invoking it with this applies
                    // the app token and Accept-Language headers to this request, with the language
                    // read at the moment the request is built.
                    authLanguageHeaders().invoke(this)

                }
                // Example: a 201 is parsed exactly like a 200, while a 422 that the client did not
                // throw for is thrown here with its raw body text as the message and no url or
                // parameters.
                when (response.status) {
                    HttpStatusCode.OK, HttpStatusCode.Created -> {
                        response.body<LoginAPIResponse>()
                    }
                    else -> throw ApiException(
                        response.status,
                        response.bodyAsText()
                    )
                }
            } catch (e: ClientRequestException) {
                // Ktor throws ClientRequestException for 4xx and ServerResponseException for 5xx
                // only when the client validates responses; the status, body text, endpoint and
                // sent query parameters are all kept for reporting.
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
            } catch (e: ApiException) {
                // Rethrown as it is, so the exception from the status check keeps its status and
                // body instead of being relabelled by the broader clauses below.
                throw e
            } catch (e: IOException) {
                // IOException covers timeouts and connection failures alike; all of them are
                // reported with status 0 and the text Time out.
                throw ApiException(HttpStatusCode(0, ""), "Time out", url)
            } catch (e: Exception) {
                // Any other exception, coroutine cancellation included, ends here as status 0 with
                // the text canceled.
                throw ApiException(HttpStatusCode(0, ""), "canceled", url)
            }
            ApiResult.Success(body)
        } catch (apiException: ApiException) {
            // Status 0 marks a local failure, so only errors with a real HTTP status are stored as
            // the API exception; the Failure state is set in both cases.
            if (apiException.statusCode.value != 0) {
                commonLoading.setApiException(apiException)
            }
            commonLoading.setApiCall(UiState.Failure(handleNull(apiException.message)))
            // The exception's message is nullable, so the fixed fallback keeps the text of
            // ApiResult.Error non-null.
            ApiResult.Error(apiException.statusCode, apiException.message ?: "Unknown error")
        }
    }




    /**
     * Posts the credentials plus the stored FCM token and device type. A single try expression
     * either returns Success early or yields an ApiException value. That value is then published
     * to commonLoading by apply and turned into ApiResult.Error by let.
     */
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
                // The device token and device type are read at request time and travel in the
                // query string with the credentials.
                parameter("user_device_token", sharedPreferenceManager.fcmToken)
                parameter("device_type", deviceType())

                header("X-App-Token", "YOUR_APP_TOKEN")
                header("Accept-Language", sharedPreferenceManager.currentLanguage)
            }

            if (response.status == HttpStatusCode.OK || response.status == HttpStatusCode.Created) {
                // The return leaves the function directly, so only failure values of the try
                // expression reach the apply and let chain below.
                return ApiResult.Success(response.body<EmailLoginAPIResponse>())
            } else {
                // Reported as it is by the ApiException clause below
                throw ApiException(response.status, response.bodyAsText())
            }
        } catch (exception: ClientRequestException) {
            // These clauses build and yield an ApiException instead of throwing it; the value
            // flows straight into apply below.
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
        } catch (exception: ApiException) {
            exception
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
            // Same status 0 rule as the other calls: a timeout or cancellation leaves apiException
            // unchanged but still sets the Failure state.
            if (statusCode.value != 0) {
                commonLoading.apiException = this
            }
            commonLoading.apiCall = UiState.Failure(handleNull(this.message))
        }.let {
            // it is the ApiException passed through apply, so the result is Error with that status
            // and its message, or Unknown error when the message is null.
            ApiResult.Error(it.statusCode, it.message ?: "Unknown error")
        }
    }



    // Verifies an OTP; failures are reported to the shared loading state and returned as ApiResult.Error.
 suspend fun otpApi(
        dialCode:String,
        phone: String,
        otp: String,
        purpose:String
    ): ApiResult<OtpAPIResponse> {
        val url = "https://backend.example/public/api/v3/auth/verify_otp"
        return try {
            // The inner try evaluates to the parsed body or throws an ApiException, so the outer
            // catch is the only reporting point for this call.
            val response: OtpAPIResponse = try {
                val httpResponse = client.post(url) {
                    parameter("dial_code",dialCode)
                    parameter("phone", phone)
                    parameter("otp", otp)
                    parameter("purpose", purpose)
                    // The device token and device type are sent with OTP verification too, as
                    // query parameters beside the OTP fields.
                    parameter("user_device_token",sharedPreferenceManager.fcmToken)
                    parameter("device_type",deviceType())
                    header("X-App-Token", "YOUR_APP_TOKEN")
                    header("Accept-Language", sharedPreferenceManager.currentLanguage)
                }
                // Only 200 and 201 count as success
                if (httpResponse.status != HttpStatusCode.OK && httpResponse.status != HttpStatusCode.Created) {
                    throw ApiException(httpResponse.status, httpResponse.bodyAsText())
                }
                // body() takes its target type from the declared type of response, OtpAPIResponse.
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
            } catch (e: ApiException) {
                // Kept ahead of the IOException and Exception clauses so the status check's
                // exception is not relabelled as Time out or canceled.
                throw e
            } catch (e: IOException) {
                throw ApiException(HttpStatusCode(0, ""), "Time out", url)
            } catch (e: Exception) {
                throw ApiException(HttpStatusCode(0, ""), "canceled", url)
            }
            ApiResult.Success(response)
        } catch (e: ApiException) {
            // Example: a 401 from the server is stored through setApiException and also produces a
            // Failure state, while a status 0 timeout produces only the Failure state with the
            // text Time out.
            if (e.statusCode.value != 0) {
                commonLoading.setApiException(e)
            }
            commonLoading.setApiCall(UiState.Failure(e.message.handleNull()))
            ApiResult.Error(e.statusCode, e.message ?: "Unknown error")
        }
    }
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
        // Held false, so the reporting block in the outer catch always runs for this call.
        val ignoreError = false
        return try {
            // The inner try evaluates to Success directly, so the outer try's value is that
            // Success unless an ApiException escapes to the outer catch.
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
                    // HttpHeaders.AcceptLanguage is the same Accept-Language header name that the
                    // other calls write as a literal string.
                    header(HttpHeaders.AcceptLanguage, sharedPreferenceManager.getCurrentLanguage())
                }
                val status = response.status
                if (status != HttpStatusCode.OK && status != HttpStatusCode.Created) {
                    throw ApiException(response.status, response.bodyAsText())
                }
                // The body is parsed as LoginAPIResponse, the same type that phone login returns.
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
                throw e
            } catch (e: IOException) {
                throw ApiException(HttpStatusCode(0, ""), "Time out", url)
            } catch (e: Exception) {
                // Covers anything not matched above, including coroutine cancellation, and reports
                // it as status 0 with canceled.
                throw ApiException(HttpStatusCode(0, ""), "canceled", url)
            }
        } catch (e: ApiException) {
            if (!ignoreError) {
                if (e.statusCode.value != 0) {
                    commonLoading.setApiException(e)
                }
                commonLoading.setApiCall(UiState.Failure(e.message.handleNull()))
            }
            ApiResult.Error(e.statusCode, e.message ?: "Unknown error")
        }
    }


    // Posts the logout request with the stored token and language, then maps the outcome to an ApiResult.
    suspend fun logOutApi(): ApiResult<CommonAPIResponse> {
        val loading = commonLoading
        // Always false, so every failure of the logout call is reported to commonLoading.
        val skipErrorHandling = false
        val urlString = "https://api.example/public/api/v3/auth/logout"
        try {
            val data: CommonAPIResponse = try {
                val response = client.post(urlString) {
                    // The bearer value is built from the stored access token passed through
                    // handleNull and is sent regardless of isLoggedIn.
                    header(HttpHeaders.Authorization, "Bearer ${handleNull(sharedPreferenceManager.accessToken)}")
                    header("X-App-Token", "YOUR_APP_TOKEN")
                    header(HttpHeaders.AcceptLanguage, sharedPreferenceManager.currentLanguage)
                }
                val status = response.status
                if (status != HttpStatusCode.OK && status != HttpStatusCode.Created) {
                    throw ApiException(response.status, response.bodyAsText())
                }
                response.body<CommonAPIResponse>()
            } catch (e: ClientRequestException) {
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
            } catch (e: ApiException) {
                throw e
            } catch (e: IOException) {
                throw ApiException(HttpStatusCode(0, ""), "Time out", urlString)
            } catch (e: Exception) {
                throw ApiException(HttpStatusCode(0, ""), "canceled", urlString)
            }
            // Returning from inside the try means only ApiException reaches the catch below; the
            // inner clauses have already converted every other failure.
            return ApiResult.Success(data)
        } catch (e: ApiException) {
            if (!skipErrorHandling) {
                // Status 0 marks local failures (time out, canceled), which are not reported as API errors
                if (e.statusCode.value != 0) {
                    loading.setApiException(e)
                }
                loading.setApiCall(UiState.Failure(handleNull(e.message)))
            }
            return ApiResult.Error(e.statusCode, e.message ?: "Unknown error")
        }
    }

    /**
     * Builds the request up front as an HttpStatement and executes it inside the try. Each catch
     * clause builds or forwards an ApiException and returns through failWith, which does the
     * reporting.
     */
    suspend fun resendOtpApi(dialCode: String, phone: String, otp: String, purpose: String): ApiResult<CommonAPIResponse> {
        val url = "https://server.example/horseproject/public/api/v3/auth/resend_otp"
        // The builder runs before the try, so reading the current language is not covered by the
        // catch clauses; only executing the request and reading the body are.
        val statement = HttpStatement(
            HttpRequestBuilder().apply {
                method = HttpMethod.Post
                // url() on the builder sets the full target, and parameter then appends the four
                // fields to its query string.
                url(url)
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
            // execute sends the prepared request and is the first step inside the try that can
            // throw.
            val response: HttpResponse = statement.execute()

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
            // The ApiException keeps the endpoint string and the query parameters that were
            // actually sent.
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
            // An exception thrown by the status check above is passed on unchanged, with status
            // and body but no url or parameters.
            return failWith(e)
        } catch (e: IOException) {
            val ex = ApiException(HttpStatusCode(0, ""), "Time out", url)
            return failWith(ex)
        }  catch (e: Exception) {
            val ex = ApiException(HttpStatusCode(0, ""), "canceled", url)
            return failWith(ex)
        }
    }

    /**
     * Shared failure path for resendOtpApi: stores the exception only for a non-zero status,
     * always sets the Failure state, and hands back the Error for the caller to return.
     */
    private fun failWith(e: ApiException): ApiResult.Error {
        if (e.statusCode.value != 0) commonLoading.setApiException(e)
        commonLoading.setApiCall(UiState.Failure(e.message.handleNull()))
        return ApiResult.Error(e.statusCode, e.message ?: "Unknown error")
    }
    // Posts the purpose with the stored token and language, then returns the parsed response
    // or a mapped error.
    suspend fun profileResendOtpApi(purpose: String): ApiResult<CommonAPIResponse> {
        val urlString = "https://api.example/horseproject/public/api/v3/profile/resend_otp"
        return try {
            try {
                val response = client.post(urlString) {
                    parameter("purpose", purpose)
                    // The access token passes through handleNull before it is joined to the Bearer
                    // prefix.
                    header("Authorization", "Bearer " + sharedPreferenceManager.getAccessToken().handleNull())
                    header("X-App-Token", "YOUR_APP_TOKEN")
                    header("Accept-Language", sharedPreferenceManager.getCurrentLanguage())
                }
                if (response.status != HttpStatusCode.OK && response.status != HttpStatusCode.Created) {
                    throw ApiException(response.status, response.bodyAsText())
                }
                ApiResult.Success(response.body<CommonAPIResponse>())
            } catch (e: ApiException) {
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
                // Timeouts and connection failures both become status 0 with Time out, so the
                // outer catch sets only the Failure state for them.
                throw ApiException(HttpStatusCode(0, ""), "Time out", urlString)
            } catch (e: Exception) {
                throw ApiException(HttpStatusCode(0, ""), "canceled", urlString)
            }
        } catch (e: ApiException) {
            // Status 0 marks local failures (timeout, cancellation) that carry no server error
            if (e.statusCode.value != 0) {
                commonLoading.setApiException(e)
            }
            commonLoading.setApiCall(UiState.Failure(e.message.handleNull()))
            ApiResult.Error(e.statusCode, e.message ?: "Unknown error")
        }
    }

    /**
     * Posts the OTP that verifies a phone change, with the bearer token. Each catch clause reports
     * and returns on its own instead of rethrowing to an outer handler, so every clause repeats
     * the same store and Failure steps.
     */
    suspend fun changePhoneOtpApi(
        otp: String
    ): ApiResult<OtpAPIResponse> {
        val endpoint = "https://backend.example/horseproject/public/api/v3/profile/verify_phone_otp"
        try {
            val response: HttpResponse =
                client.post(endpoint) {
                    parameter("otp", otp)
                    header("Authorization", "Bearer ${sharedPreferenceManager.getAccessToken().handleNull()}")
                    header("X-App-Token", "YOUR_APP_TOKEN")
                    header("Accept-Language", sharedPreferenceManager.getCurrentLanguage())
                }

            // The when yields Success for 200 and 201; any other status throws inside the try and
            // is handled by the ApiException clause below.
            return when (response.status) {
                HttpStatusCode.OK, HttpStatusCode.Created -> {
                    ApiResult.Success(response.body<OtpAPIResponse>())
                }

                else -> {
                    // Any other status is reported as an error carrying the response text
                    val errorBody = response.bodyAsText()
                    throw ApiException(
                        statusCode = response.status,
                        message = errorBody
                    )
                }
            }
        }
        catch (e: ClientRequestException) {
            val errorBody = e.response.bodyAsText()
            // Only the query parameters of the sent URL are kept; the url field of the exception
            // uses the fixed endpoint string.
            val url = e.response.request.url
            val apiException = ApiException(
                statusCode = e.response.status,
                message = errorBody,
                url = endpoint,
                parameters = url.parameters.toString()
            )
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
                message = errorBody,
                url = endpoint,
                parameters = url.parameters.toString()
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
            // The status here is always 0, so the check below never stores the exception and only
            // the Failure state with Time out is set.
            val apiException: ApiException = ApiException(statusCode = HttpStatusCode(0,""), message = "Time out",url = endpoint)
            if (apiException.statusCode.value!=0) {
                commonLoading.setApiException(apiException)
            }
            commonLoading.setApiCall(UiState.Failure(apiException.message.handleNull()))
            return ApiResult.Error(apiException.statusCode, apiException.message ?: "Unknown error")
        }
        catch (e: Exception) {
            // Also always status 0, so only the Failure state with the text canceled is published.
            val apiException: ApiException = ApiException(statusCode = HttpStatusCode(0,""), message = "canceled",url = endpoint)
            if (apiException.statusCode.value!=0) {
                commonLoading.setApiException(apiException)
            }
            commonLoading.setApiCall(UiState.Failure(apiException.message.handleNull()))
            return ApiResult.Error(apiException.statusCode, apiException.message ?: "Unknown error")
        }
    }




    /**
     * Verifies the OTP for an email change with the bearer token. It uses the same pattern of
     * converting failures in an inner try and reporting them in an outer catch as phone login.
     */
    suspend fun changeEmailOtpApi(otp: String): ApiResult<OtpAPIResponse> {
        val urlString = "https://backend.example/horseproject/public/api/v3/profile/verify_email_otp"
        return try {
            // Every failure of the request itself is turned into an ApiException
            val data: OtpAPIResponse = try {
                // client.post is called without a URL argument here, so the target comes from
                // url(urlString) inside the builder.
                val response: HttpResponse = client.post {
                    url(urlString)
                    parameter("otp", otp)
                    header(
                        "Authorization",
                        "Bearer " + handleNull(sharedPreferenceManager.getAccessToken())
                    )
                    header("X-App-Token", "YOUR_APP_TOKEN")
                    header(HttpHeaders.AcceptLanguage, sharedPreferenceManager.getCurrentLanguage())
                }
                when (response.status) {
                    HttpStatusCode.Created, HttpStatusCode.OK -> {
                        response.body<OtpAPIResponse>()
                    }
                    else -> {
                        throw ApiException(response.status, response.bodyAsText())
                    }
                }
            } catch (e: ClientRequestException) {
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
            } catch (e: ApiException) {
                // Rethrown unchanged so the outer catch sees the original status and body rather
                // than a local status 0.
                throw e
            } catch (e: IOException) {
                throw ApiException(HttpStatusCode(0, ""), "Time out", urlString)
            } catch (e: Exception) {
                throw ApiException(HttpStatusCode(0, ""), "canceled", urlString)
            }
            ApiResult.Success(data)
        } catch (e: ApiException) {
            if (e.statusCode.value != 0) {
                commonLoading.setApiException(e)
            }
            // Runs for every failure, including status 0 ones, so the UI always gets a Failure
            // state with the message passed through handleNull.
            commonLoading.setApiCall(UiState.Failure(handleNull(e.message)))

            ApiResult.Error(e.statusCode, e.message ?: "Unknown error")
        }
    }

// Sends the authenticated profile request, maps HTTP and network failures
// to an ApiResult, and reports failures through CommonLoading.





    suspend fun getUserProfile(
    ): ApiResult<UserProfileAPIResponse> {
        val url = "https://backend.example/horseproject/public/api/v3/profile"

        // T for createRequest is inferred as UserProfileAPIResponse from this function's return
        // type; the lambda adds the bearer, app token and language headers.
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
     * Inline with a reified T so that body() can deserialize into the caller's type, and headers
     * is crossinline because it is invoked inside the client's request builder lambda instead of
     * directly in this function.
     */
    private suspend inline fun <reified T : Any> createRequest(
        url: String,
        methodType: HttpMethod,
        crossinline headers: HttpRequestBuilder.() -> Unit = {}
    ): ApiResult<T> {

        try {
            // method is set before the caller's headers lambda runs, so anything that lambda sets
            // on the builder is applied last.
            val httpResponse: HttpResponse = client.request(url) {
                method = methodType
                headers()
            }

            if (httpResponse.status == HttpStatusCode.OK || httpResponse.status == HttpStatusCode.Created) {
                return ApiResult.Success(httpResponse.body()) // Automatically parses response
            } else {
                // Thrown inside the try and reported by the ApiException branch below
                val errorMessage = httpResponse.bodyAsText()
                val apiException = ApiException(
                    statusCode = httpResponse.status,
                    message = errorMessage
                )
                throw apiException
            }
        } catch (e: ClientRequestException) {
            // The error body is read before the exception is built; url here is this function's
            // parameter, not the full sent URL with its query.
            val errorMessage = e.response.bodyAsText()
            val urlParams = e.response.request.url.parameters.toString()
            val apiException = ApiException(
                statusCode = e.response.status,
                message = errorMessage,
                url = url,
                parameters = urlParams
            )
            return handleException(apiException)

        } catch (e: ServerResponseException) {
            val errorMessage = e.response.bodyAsText()
            val urlParams = e.response.request.url.parameters.toString()
            val apiException = ApiException(
                statusCode = e.response.status,
                message = errorMessage,
                url = url,
                parameters = urlParams
            )
            return handleException(apiException)
        } catch (e: ApiException) {
            // Exceptions thrown by the status check above arrive here with only status and body,
            // with no url or parameters.
            return handleException(e)
        } catch (e: IOException) {
            val apiException = ApiException(
                statusCode = HttpStatusCode(0, ""), message = "Time out", url = url
            )
            // Every I/O failure, timeout or connection error, becomes status 0 with Time out
            // before reporting.
            return handleException(apiException)
        } catch (e: Exception) {
            val apiException = ApiException(
                statusCode = HttpStatusCode(0, ""), message = "canceled", url = url
            )
            return handleException(apiException)
        }
    }


    // Reports the failure through CommonLoading and wraps it as an ApiResult.Error
    private fun handleException(
        apiException: ApiException
    ): ApiResult.Error {
        // Example: for a 500 the exception is stored and then the Failure state is set; for a Time
        // out failure only the Failure state is set.
        if (apiException.statusCode.value != 0)
            commonLoading.setApiException(apiException)

        commonLoading.setApiCall(UiState.Failure(handleNull(apiException.message)))
        // The declared return type is ApiResult.Error, which createRequest returns as its
        // ApiResult of T.
        return ApiResult.Error(
            statusCode = apiException.statusCode,
            message = apiException.message ?: "Unknown error"
        )
    }

    /**
     * Fetches a CMS page whose name becomes the last path segment of the cms endpoint, so page
     * terms ends the path with cms/terms. No bearer token is sent. Each catch hands an
     * ApiException to onExceptionWithApiException, whose result is the value of the whole try
     * expression.
     */
    suspend fun getCmsPage(page: String): ApiResult<CMSResponse> {
        val url = "https://backend.example/horseproject/public/api/v3/cms/${page}"
        return try {
            // Unlike in resendOtpApi, the statement is built inside the try, so a failure while
            // reading the language is converted as well.
            val statement = HttpStatement(HttpRequestBuilder().apply {
                method = HttpMethod.Post
                url(url)
                header("X-App-Token", "YOUR_APP_TOKEN")

                header("Accept-Language",sharedPreferenceManager.getCurrentLanguage())
            }, client)
            val response: HttpResponse = statement.execute()
            val status = response.status
            if (status == HttpStatusCode.OK || status == HttpStatusCode.Created) {
                ApiResult.Success(response.body<CMSResponse>())
            } else {
                // Thrown inside the try, then caught by the ApiException clause below and reported
                // unchanged.
                throw ApiException(status, response.bodyAsText())
            }
        } catch (clientRequestException: ClientRequestException) {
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
            // Any I/O failure here is reported as status 0 with Time out, so only the Failure
            // state is set for it.
            onExceptionWithApiException(ApiException(HttpStatusCode(0, ""), "Time out",url))
        } catch (re: ApiException) {
            onExceptionWithApiException(apiException = re)
        }catch (e:Exception){
            // Everything not matched above, coroutine cancellation included, is reported as status
            // 0 with canceled.
            onExceptionWithApiException(ApiException(HttpStatusCode(0, ""), "canceled",url))
        }
    }

    // Publishes the failure to the shared loading state and wraps it as an error result.
    private fun <T : Any?> onExceptionWithApiException(apiException: ApiException): ApiResult<T> {
        // The type parameter lets one helper serve any result type; at the call sites in
        // getCmsPage, T is inferred as CMSResponse from the try expression's expected type.
        if (apiException.statusCode.value != 0){
            commonLoading.setApiException(apiException)
        }
        // The Failure state is set for every failure, after the exception has been stored when its
        // status is not 0.
        commonLoading.apiCall = UiState.Failure(apiException.message.handleNull())
        return ApiResult.Error(apiException.statusCode, apiException.message ?: "Unknown error")
    }

}
