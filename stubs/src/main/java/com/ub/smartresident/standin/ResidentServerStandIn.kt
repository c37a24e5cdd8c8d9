// Stand-in for the resident auth gateway, main REST server and SSO callback: listens on this machine, keeps the users, the codes it "sent", the sessions, flats and profiles it is given and answers from them.
package com.ub.smartresident.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random

/**
 * Auth: POST /user-service/api/v2/auth/init keeps a new code for the phone (the one it "sent": [sentCodes]);
 * POST /user-service/api/v2/auth/login gives tokens for the phone and its code (400 with a "code" error otherwise)
 * and keeps the user; PUT /user-service/api/v2/auth/refresh gives a new access token for a kept refresh token
 * (both the wrapped {"result": access} and the gateway's plain form), POST /user-service/api/v2/auth/logout (and
 * IntercomRestApi's /user-service/v2/api/auth/logout) ends the session. GET /config and GET /feature answer [appConfig] and [featureToggles]. The REST calls need the
 * session's "Authorization: Bearer" token (401 otherwise): GET and POST /api/new/v3/user/flat list and add the
 * user's flats, DELETE /api/new/v1/realtyObjectCheck?flatId= removes one, GET and PATCH /api/v1/user/profile read
 * and change the profile. SSO: [ssoCode] keeps a code as the sign-in service's form would issue it after a
 * person signs in; GET /user-service/api/auth/callback?code= exchanges a kept code once for the SSO token, the
 * gateway tokens and an id token (400 otherwise). Set the system properties "auth.baseUrl",
 * "authGateway.baseUrl", "rest.baseUrl" and "sso.baseUrl" to [baseUrl] to use it.
 */
class ResidentServerStandIn(port: Int = 0) {

    /** The last code "sent" to each phone. */
    val sentCodes = ConcurrentHashMap<String, String>()
    /** Users by phone, in the profile's form (phoneNumber, ...). */
    val users = ConcurrentHashMap<String, JsonObject>()
    /** Flats by phone, in the server's form (id, flat, status, company, house, ...). */
    val flats = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    /** Items of GET /config (configName, platform, value). */
    val appConfig = CopyOnWriteArrayList<JsonObject>()
    /** Items of GET /feature (featureName, value). */
    val featureToggles = CopyOnWriteArrayList<JsonObject>()
    /** SSO codes issued by [ssoCode], by code: the phone they sign in. */
    val ssoCodes = ConcurrentHashMap<String, String>()
    private val accessTokens = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap<String, String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { exchange -> runCatching { handle(exchange) }.onFailure { respond(exchange, 400, null) } }
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    fun addFlat(phone: String, flat: JsonObject) {
        flats.getOrPut(phone) { CopyOnWriteArrayList() }.add(flat)
    }

    fun setAppVersion(platform: String, version: String) {
        appConfig.removeAll { it.get("platform")?.asString == platform }
        appConfig.add(JsonObject().apply {
            addProperty("configName", "APP_VERSION")
            addProperty("platform", platform)
            addProperty("value", version)
        })
    }

    fun setFeature(name: String, value: String) {
        featureToggles.removeAll { it.get("featureName")?.asString == name }
        featureToggles.add(JsonObject().apply {
            addProperty("featureName", name)
            addProperty("value", value)
        })
    }

    /** A session for a kept user, as a stored session of the app would hold it: access and refresh token. */
    fun signIn(phone: String): Pair<String, String> {
        users.getOrPut(phone) { profile(phone) }
        val tokens = session(phone)
        return tokens.getAsJsonObject("accessToken").get("token").asString to
            tokens.getAsJsonObject("refreshToken").get("token").asString
    }

    /** A code for [phone], as the SSO form hands it to the app's redirect URL. */
    fun ssoCode(phone: String): String = UUID.randomUUID().toString().also { ssoCodes[it] = phone }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val method = exchange.requestMethod
        when {
            path == "/user-service/api/v2/auth/init" -> {
                val phone = json(exchange).get("phone")?.asString ?: return respond(exchange, 400, null)
                sentCodes[phone] = Random.nextInt(100000, 1000000).toString()
                respond(exchange, 200, result(JsonObject()))
            }
            path == "/user-service/api/v2/auth/login" -> {
                val body = json(exchange)
                val phone = body.get("phone")?.asString
                if (phone == null || sentCodes[phone] == null || sentCodes[phone] != body.get("code")?.asString) {
                    return respond(exchange, 400, JsonObject().apply {
                        addProperty("message", "error.invalid")
                        add("errors", JsonObject().apply { add("code", JsonArray().apply { add("error.invalid") }) })
                    }.toString())
                }
                sentCodes.remove(phone)
                users.getOrPut(phone) { profile(phone) }
                respond(exchange, 200, result(session(phone)))
            }
            path == "/user-service/api/v2/auth/refresh" -> {
                val refresh = json(exchange).get("refreshToken")?.asString ?: ""
                val phone = refreshTokens[refresh] ?: return respond(exchange, 401, null)
                val access = UUID.randomUUID().toString()
                accessTokens[access] = phone
                respond(exchange, 200, JsonObject().apply {
                    addProperty("result", access)
                    addProperty("accessToken", access)
                    addProperty("refreshToken", refresh)
                }.toString())
            }
            path == "/user-service/api/v2/auth/logout" || path == "/user-service/v2/api/auth/logout" -> {
                val phone = refreshTokens.remove(json(exchange).get("refreshToken")?.asString ?: "")
                    ?: return respond(exchange, 401, null)
                accessTokens.values.removeAll { it == phone }
                respond(exchange, 200, null)
            }
            path == "/user-service/api/auth/callback" -> {
                val phone = ssoCodes.remove(query(exchange)["code"] ?: "") ?: return respond(exchange, 400, null)
                users.getOrPut(phone) { profile(phone) }
                val tokens = session(phone)
                val exp = System.currentTimeMillis() / 1000 + 3600
                val claims = java.util.Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(JsonObject().apply { addProperty("sub", phone); addProperty("exp", exp) }.toString().toByteArray())
                respond(exchange, 200, JsonObject().apply {
                    addProperty("webSsoAccessToken", UUID.randomUUID().toString())
                    add("keycloakTokenPair", JsonObject().apply {
                        add("accessToken", tokens.getAsJsonObject("accessToken").get("token"))
                        add("refreshToken", tokens.getAsJsonObject("refreshToken").get("token"))
                    })
                    addProperty("idToken", "e30.$claims.sig")
                }.toString())
            }
            path == "/config" -> respond(exchange, 200, JsonArray().apply { appConfig.forEach { add(it) } }.toString())
            path == "/feature" -> respond(exchange, 200, JsonArray().apply { featureToggles.forEach { add(it) } }.toString())
            else -> {
                val phone = accessTokens[exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") ?: ""]
                    ?: return respond(exchange, 401, null)
                rest(exchange, phone, path, method)
            }
        }
    }

    private fun rest(exchange: HttpExchange, phone: String, path: String, method: String) {
        val own = flats.getOrPut(phone) { CopyOnWriteArrayList() }
        when {
            path == "/api/new/v3/user/flat" && method == "GET" ->
                respond(exchange, 200, result(JsonArray().apply { own.forEach { add(it) } }))
            path == "/api/new/v3/user/flat" && method == "POST" -> {
                val body = json(exchange)
                val flat = JsonObject().apply {
                    add("id", body.get("flat_id"))
                    add("flat", body.get("flat_id"))
                    addProperty("status", "PENDING")
                    add("company", JsonObject().apply { add("id", body.get("company_id")) })
                    add("house", JsonObject().apply {
                        add("id", body.get("fias_id") ?: body.get("extended_street_fias_id"))
                        add("houseFiasId", body.get("fias_id"))
                    })
                    listOf("chatEnable", "showMarketplace", "showIssue", "showContacts", "showEvents", "showMeters",
                        "showInvoices", "showMetersExperimental").forEach { addProperty(it, false) }
                    addProperty("clientAccount", "")
                }
                own.add(flat)
                respond(exchange, 200, result(flat))
            }
            path == "/api/new/v1/realtyObjectCheck" && method == "DELETE" -> {
                val flatId = query(exchange)["flatId"]
                if (!own.removeAll { it.get("id")?.asString == flatId }) return respond(exchange, 404, null)
                respond(exchange, 200, result("OK"))
            }
            path == "/api/v1/user/profile" && method == "GET" ->
                respond(exchange, 200, result(users.getOrPut(phone) { profile(phone) }))
            path == "/api/v1/user/profile" && method == "PATCH" -> {
                val user = users.getOrPut(phone) { profile(phone) }
                json(exchange).entrySet().forEach { (key, value) -> user.add(key, value) }
                respond(exchange, 200, result(user))
            }
            else -> respond(exchange, 404, null)
        }
    }

    private fun profile(phone: String) = JsonObject().apply { addProperty("phoneNumber", phone) }

    private fun session(phone: String): JsonObject {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = phone
        refreshTokens[refresh] = phone
        val expiredAt = System.currentTimeMillis() / 1000 + 3600
        fun token(value: String) = JsonObject().apply {
            addProperty("token", value)
            addProperty("expiredAt", expiredAt)
            addProperty("timeZone", "UTC")
        }
        return JsonObject().apply {
            add("accessToken", token(access))
            add("refreshToken", token(refresh))
        }
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun json(exchange: HttpExchange): JsonObject =
        JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject

    private fun result(value: Any): String = JsonObject().apply {
        when (value) {
            is JsonElement -> add("result", value)
            else -> addProperty("result", value.toString())
        }
    }.toString()

    private fun respond(exchange: HttpExchange, code: Int, json: String?) {
        val bytes = json?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
