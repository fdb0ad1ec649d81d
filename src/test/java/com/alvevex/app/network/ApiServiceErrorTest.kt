/*
 * Runs ApiService against a JDK HttpServer that is started on a free loopback port before each
 * test and stopped after it; teardown also clears the URL property and stops Koin. Each test calls
 * one ApiService method whose path answers with a fixed failure. It then reads both the returned
 * ApiResult.Error and the CommonLoading that was given to the service.
 */
package com.alvevex.app.network

import androidx.test.core.app.ApplicationProvider
import com.alvevex.app.common.dialogue.UiState
import com.alvevex.app.di.CommonLoading
import com.alvevex.app.di.SharedPreferenceManager
import com.alvevex.app.di.createHttpClient
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/**
 * ApiService against a local HTTP server (reached through the alvevex.api.url setting): a 4xx, a
 * 5xx and a dropped connection each come back as ApiResult.Error with the right status, and set
 * CommonLoading's failure state (the API error only when the server answered).
 */
@RunWith(RobolectricTestRunner::class)
class ApiServiceErrorTest {
    private lateinit var server: HttpServer
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh CommonLoading.
     * ApiService writes its failure state here.
     */
    private val commonLoading = CommonLoading()
    private lateinit var apiService: ApiService

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // HttpServer hands each request to the context whose path is the longest prefix of the
        // request path, so each context answers only its own ApiService call.
        server.createContext("/horseproject/public/api/v3/auth/login_with_phone") { exchange ->
            val body = """{"status":"0","message":"The phone field is required."}""".toByteArray()
            // Sends a 422 with a status/message JSON body. The test expects this message to reach
            // CommonLoading as customMessage.
            exchange.sendResponseHeaders(422, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/public/api/v3/auth/verify_otp") { exchange ->
            val body = "Server Error".toByteArray()
            // Sends plain text, not JSON. The test expects this text as the error message.
            exchange.sendResponseHeaders(500, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // Closing the exchange without sending headers ends the connection with no answer, which
        // is the dropped-connection case.
        server.createContext("/horseproject/public/api/v3/cms/privacy-policy") { exchange ->
            exchange.close()
        }
        server.start()
        // This must be set before createHttpClient() below, because the client reads the URL when
        // it is made.
        System.setProperty("alvevex.api.url", "http://127.0.0.1:${server.address.port}")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        apiService = ApiService(createHttpClient(), SharedPreferenceManager(context), commonLoading)
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("alvevex.api.url")
        // Stops Koin so that the next test's Application can start it again.
        stopKoin()
    }

    @Test
    fun clientErrorKeepsStatusAndServerMessage() = runBlocking {
        val result = apiService.loginWithPhoneApi("213", "")

        assertEquals(422, (result as ApiResult.Error).statusCode.value)
        assertEquals(422, commonLoading.apiException?.statusCode?.value)
        assertEquals("The phone field is required.", commonLoading.apiException?.customMessage)
        assertTrue(commonLoading.apiCall is UiState.Failure)
    }

    @Test
    fun serverErrorKeepsStatus() = runBlocking {
        val result = apiService.otpApi("213", "555123", "1234", "login")

        assertEquals(500, (result as ApiResult.Error).statusCode.value)
        assertEquals("Server Error", result.message)
        assertEquals(500, commonLoading.apiException?.statusCode?.value)
        assertEquals(UiState.Failure("Server Error"), commonLoading.apiCall)
    }

    @Test
    fun droppedConnectionIsStatusZeroWithoutApiError() = runBlocking {
        val result = apiService.getCmsPage("privacy-policy")

        assertEquals(0, (result as ApiResult.Error).statusCode.value)
        assertNull(commonLoading.apiException)
        assertEquals(UiState.Failure("Time out"), commonLoading.apiCall)
    }
}
