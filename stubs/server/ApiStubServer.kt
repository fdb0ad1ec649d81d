/*
 * Stand-in for the app's API server (the hosts named in network/ApiService.kt can't be had here).
 * A small HTTP server on loopback (JDK com.sun.net.httpserver + kotlinx.serialization json) that
 * serves exactly the eleven endpoints ApiService calls, matched on the end of the request path:
 * auth/login_with_phone, auth/login_with_email, auth/verify_otp, auth/register, auth/logout,
 * auth/resend_otp, profile, profile/resend_otp, profile/verify_phone_otp, profile/verify_email_otp
 * and cms/{page}. It keeps its state in memory: registered users per dial code and phone (and
 * e-mail), one-time codes issued per login, registration and phone or e-mail check, bearer tokens issued
 * on verification, and CMS pages by slug. Every answer is computed from the request and that state.
 * Issued codes are printed to stdout and readable through lastCode(...).
 * The app is pointed at it with the JVM system property alvevex.api.url (e.g. http://127.0.0.1:8080).
 * Run alone: main(arrayOf("8080")) in class com.alvevex.stubs.server.ApiStubServerKt.
 */
package com.alvevex.stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.Executors

class ApiStubServer(
    private val requestedPort: Int = 0,
    /** How long an issued one-time code stays valid. */
    var codeLifetimeMillis: Long = 10 * 60 * 1000L,
    /** Length of the issued one-time codes: the app's OTP field takes 4 digits. */
    private val codeLength: Int = 4,
) {
    class User(
        val id: Int,
        var firstName: String,
        var lastName: String,
        var dialCode: String,
        var phone: String,
        var email: String,
        var password: String,
    )

    private class Code(val value: String, val expiresAt: Long)

    /** A registration, or a phone or e-mail check of a signed-in user, waiting for its code. */
    private class Pending(val user: User?, val dialCode: String, val phone: String, val email: String)

    private class Failure(val httpStatus: Int, override val message: String, val errors: Map<String, String>? = null) :
        Exception(message)

    private val lock = Any()
    private val random = SecureRandom()
    private val users = mutableListOf<User>()
    private val codes = mutableMapOf<String, Code>()        // key: purpose|dialCode|phone, or purpose|#userId
    private val pending = mutableMapOf<String, Pending>()  // same keys, for register and profile changes
    private val tokens = mutableMapOf<String, Int>()       // bearer token -> user id
    private val lastCodes = mutableMapOf<String, String>() // phone or e-mail -> last issued code
    private val cmsPages = linkedMapOf(
        "privacy-policy" to ("Privacy Policy" to "We keep your name, phone number, e-mail and shipment details only to run your account and your shipments."),
        "terms-and-conditions" to ("Terms and Conditions" to "By using the app you agree to give true shipment details and to pay the agreed charges."),
        "guidelines" to ("Guidelines" to "Pack items safely, label each package and hand it over only to the assigned transport."),
        "about-us" to ("About Us" to "A marketplace that joins merchants, cargo offices, transports and customers."),
    )
    private var server: HttpServer? = null

    val port: Int get() = server?.address?.port ?: error("server not started")
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun start(): ApiStubServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = Executors.newCachedThreadPool()
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The last code issued for this phone number (digits, without dial code) or e-mail. */
    fun lastCode(phoneOrEmail: String): String? = synchronized(lock) { lastCodes[phoneOrEmail] }

    /** Adds a registered user directly, as a finished registration would. */
    fun addUser(firstName: String, lastName: String, dialCode: String, phone: String, email: String, password: String): User =
        synchronized(lock) {
            User(users.size + 1, firstName, lastName, dialCode.removePrefix("+"), phone, email, password).also { users += it }
        }

    fun userByPhone(dialCode: String, phone: String): User? = synchronized(lock) { findByPhone(dialCode, phone) }

    /** True while the token was issued by this server and not ended by logout. */
    fun isTokenActive(token: String): Boolean = synchronized(lock) { token in tokens }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trimEnd('/')
        val (status, body) = try {
            if (exchange.requestMethod != "POST") throw Failure(405, "Method not allowed.")
            val params = readParams(exchange)
            val token = exchange.requestHeaders.getFirst("Authorization")
                ?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() && it != "null" }
            synchronized(lock) { 200 to route(path, params, token) }
        } catch (f: Failure) {
            f.httpStatus to buildJsonObject {
                put("status", "0")
                put("message", f.message)
                f.errors?.let { errors -> put("errors", JsonObject(errors.mapValues { JsonPrimitive(it.value) })) }
            }
        } catch (e: Exception) {
            500 to buildJsonObject { put("status", "0"); put("message", "Server error: ${e.message}") }
        }
        println("[ApiStubServer] ${exchange.requestMethod} $path -> $status")
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(path: String, p: Map<String, String>, token: String?): JsonObject {
        val cms = Regex(".*/cms/([^/]+)$").matchEntire(path)
        return when {
            path.endsWith("/auth/login_with_phone") -> loginWithPhone(p)
            path.endsWith("/auth/login_with_email") -> loginWithEmail(p)
            path.endsWith("/auth/verify_otp") -> verifyOtp(p)
            path.endsWith("/auth/register") -> register(p)
            path.endsWith("/auth/logout") -> logout(token)
            path.endsWith("/auth/resend_otp") -> resendOtp(p)
            path.endsWith("/profile/resend_otp") -> profileResendOtp(p, userOf(token))
            path.endsWith("/profile/verify_phone_otp") -> verifyChange("change_phone", p, userOf(token))
            path.endsWith("/profile/verify_email_otp") -> verifyChange("change_email", p, userOf(token))
            path.endsWith("/profile") -> profile(userOf(token))
            cms != null -> cmsPage(URLDecoder.decode(cms.groupValues[1], "UTF-8"))
            else -> throw Failure(404, "Not found.")
        }
    }

    // ---- auth ----

    private fun loginWithPhone(p: Map<String, String>): JsonObject {
        val dialCode = required(p, "dial_code").removePrefix("+")
        val phone = required(p, "phone")
        val user = findByPhone(dialCode, phone)
            ?: return fail("No account is registered with +$dialCode $phone. Please sign up first.")
        issuePhoneCode("login", dialCode, phone)
        return ok("OTP sent to +$dialCode $phone.", otpTarget(dialCode, phone, user.email, "login"))
    }

    private fun loginWithEmail(p: Map<String, String>): JsonObject {
        val email = required(p, "email")
        val password = required(p, "password")
        val user = users.firstOrNull { it.email.equals(email, ignoreCase = true) }
        if (user == null || user.password != password) return fail("The e-mail or password is incorrect.")
        return ok("Logged in successfully.", session(user))
    }

    private fun register(p: Map<String, String>): JsonObject {
        val names = listOf("first_name", "last_name", "dial_code", "phone", "email", "password", "confirm_password")
        val missing = names.filter { p[it].isNullOrBlank() }.associateWith { "The ${it.replace('_', ' ')} field is required." }
        if (missing.isNotEmpty()) throw Failure(422, missing.values.first(), missing)
        val dialCode = p.getValue("dial_code").removePrefix("+")
        val phone = p.getValue("phone")
        val email = p.getValue("email")
        if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)) throw Failure(422, "The email must be a valid email address.")
        if (p["password"] != p["confirm_password"]) throw Failure(422, "The password confirmation does not match.")
        if (findByPhone(dialCode, phone) != null) return fail("The phone has already been taken.")
        if (users.any { it.email.equals(email, ignoreCase = true) }) return fail("The email has already been taken.")
        val user = User(0, p.getValue("first_name"), p.getValue("last_name"), dialCode, phone, email, p.getValue("password"))
        pending[key("register", dialCode, phone)] = Pending(user, dialCode, phone, email)
        issuePhoneCode("register", dialCode, phone)
        return ok("OTP sent to +$dialCode $phone.", otpTarget(dialCode, phone, email, "register"))
    }

    private fun verifyOtp(p: Map<String, String>): JsonObject {
        val dialCode = required(p, "dial_code").removePrefix("+")
        val phone = required(p, "phone")
        val otp = required(p, "otp")
        val purpose = required(p, "purpose")
        val k = key(purpose, dialCode, phone)
        checkCode(k, otp)
        val user = when (purpose) {
            "register" -> {
                val draft = pending.remove(k)?.user ?: throw Failure(422, "No registration is waiting for this number.")
                if (findByPhone(dialCode, phone) != null) throw Failure(422, "The phone has already been taken.")
                User(users.size + 1, draft.firstName, draft.lastName, dialCode, phone, draft.email, draft.password).also { users += it }
            }
            "login" -> findByPhone(dialCode, phone) ?: throw Failure(422, "No account is registered with this number.")
            else -> throw Failure(422, "The selected purpose is invalid.")
        }
        codes.remove(k)
        return ok("OTP verified successfully.", session(user))
    }

    private fun resendOtp(p: Map<String, String>): JsonObject {
        val dialCode = required(p, "dial_code").removePrefix("+")
        val phone = required(p, "phone")
        val purpose = required(p, "purpose")
        val k = key(purpose, dialCode, phone)
        val waiting = when (purpose) {
            "login" -> findByPhone(dialCode, phone) != null && k in codes
            "register" -> k in pending
            else -> false
        }
        if (!waiting) throw Failure(422, "No verification is waiting for +$dialCode $phone.")
        issuePhoneCode(purpose, dialCode, phone)
        return ok("A new OTP was sent to +$dialCode $phone.", null)
    }

    private fun logout(token: String?): JsonObject {
        userOf(token)
        tokens.remove(token)
        return ok("Logged out successfully.", null)
    }

    // ---- profile ----

    private fun profile(user: User): JsonObject =
        ok("Profile fetched successfully.", buildJsonObject { put("user", userJson(user)) })

    /**
     * Sends a code for confirming the user's phone ("change_phone") or e-mail ("change_email"),
     * checked by profile/verify_phone_otp or profile/verify_email_otp.
     */
    private fun profileResendOtp(p: Map<String, String>, user: User): JsonObject {
        val purpose = required(p, "purpose")
        if (purpose != "change_phone" && purpose != "change_email") throw Failure(422, "The selected purpose is invalid.")
        val change = pending.getOrPut(key(purpose, user)) { Pending(user, user.dialCode, user.phone, user.email) }
        val target = if (purpose == "change_email") change.email else change.phone
        issueCode(key(purpose, user), target)
        return ok("A new OTP was sent to $target.", null)
    }

    private fun verifyChange(purpose: String, p: Map<String, String>, user: User): JsonObject {
        val otp = required(p, "otp")
        val k = key(purpose, user)
        val change = pending[k] ?: throw Failure(422, "No change is waiting for a code.")
        checkCode(k, otp)
        pending.remove(k)
        codes.remove(k)
        if (purpose == "change_phone") {
            user.dialCode = change.dialCode
            user.phone = change.phone
        } else {
            user.email = change.email
        }
        val what = if (purpose == "change_phone") "Phone number" else "E-mail"
        return ok("$what verified successfully.", buildJsonObject { put("user", userJson(user)) })
    }

    // ---- cms ----

    private fun cmsPage(slug: String): JsonObject {
        val (title, content) = cmsPages[slug] ?: throw Failure(404, "The page '$slug' was not found.")
        return ok("Page fetched successfully.", buildJsonObject {
            put("slug", slug)
            put("title", title)
            put("content", content)
        })
    }

    // ---- helpers ----

    private fun findByPhone(dialCode: String, phone: String): User? =
        users.firstOrNull { it.dialCode == dialCode.removePrefix("+") && it.phone == phone }

    private fun userOf(token: String?): User {
        val id = token?.let { tokens[it] } ?: throw Failure(401, "Unauthenticated.")
        return users.first { it.id == id }
    }

    private fun key(purpose: String, dialCode: String, phone: String) = "$purpose|$dialCode|$phone"
    private fun key(purpose: String, user: User) = "$purpose|#${user.id}"

    private fun issuePhoneCode(purpose: String, dialCode: String, phone: String) =
        issueCode(key(purpose, dialCode, phone), phone, "+$dialCode $phone ($purpose)")

    private fun issueCode(key: String, target: String, label: String = "$target (${key.substringBefore('|')})") {
        val first = Math.pow(10.0, codeLength - 1.0).toInt()
        val value = (first + random.nextInt(9 * first)).toString()
        codes[key] = Code(value, System.currentTimeMillis() + codeLifetimeMillis)
        lastCodes[target] = value
        println("[ApiStubServer] OTP for $label: $value")
    }

    private fun checkCode(key: String, otp: String) {
        val code = codes[key] ?: throw Failure(422, "No OTP was sent for this request.")
        if (System.currentTimeMillis() > code.expiresAt) throw Failure(422, "The OTP has expired. Please request a new one.")
        if (code.value != otp) throw Failure(422, "The OTP you entered is invalid.")
    }

    private fun session(user: User): JsonObject {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user.id
        return buildJsonObject {
            put("token", token)
            put("token_type", "Bearer")
            put("user", userJson(user))
        }
    }

    private fun userJson(user: User) = buildJsonObject {
        put("first_name", user.firstName)
        put("last_name", user.lastName)
        put("name", "${user.firstName} ${user.lastName}")
        put("username", user.email.substringBefore("@"))
        put("email", user.email)
        put("dial_code", user.dialCode)
        put("phone", user.phone)
    }

    private fun otpTarget(dialCode: String, phone: String, email: String, purpose: String) = buildJsonObject {
        put("dial_code", dialCode)
        put("phone", phone)
        put("email", email)
        put("purpose", purpose)
    }

    private fun ok(message: String, oData: JsonObject?) = buildJsonObject {
        put("status", "1")
        put("message", message)
        if (oData != null) put("oData", oData)
    }

    private fun fail(message: String) = buildJsonObject {
        put("status", "0")
        put("message", message)
    }

    private fun required(p: Map<String, String>, name: String): String =
        p[name]?.takeIf { it.isNotBlank() }
            ?: throw Failure(422, "The ${name.replace('_', ' ')} field is required.", mapOf(name to "The ${name.replace('_', ' ')} field is required."))

    /** Query parameters, then a form or JSON body, whichever the request carries. */
    private fun readParams(exchange: HttpExchange): Map<String, String> {
        val params = linkedMapOf<String, String>()
        parseForm(exchange.requestURI.rawQuery, params)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        when {
            body.isBlank() -> Unit
            type.contains("json") -> (Json.parseToJsonElement(body) as? JsonObject)?.forEach { (k, v) ->
                params[k] = (v as? JsonPrimitive)?.content ?: v.toString()
            }
            else -> parseForm(body, params)
        }
        return params
    }

    private fun parseForm(raw: String?, into: MutableMap<String, String>) {
        raw?.split('&')?.filter { it.isNotEmpty() }?.forEach { pair ->
            val name = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
            into[name] = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }
    }
}

fun main(args: Array<String>) {
    val server = ApiStubServer(args.firstOrNull()?.toIntOrNull() ?: 8080).start()
    println("[ApiStubServer] listening on ${server.baseUrl}; start the app with -Dalvevex.api.url=${server.baseUrl}")
}
