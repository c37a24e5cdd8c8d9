// Stand-in for the profile SDK's server (userinfo, profile changes, widget user, premium info): listens on this machine, keeps the users and premium states a test stores and answers from them; premium answers "no subscription" until a test's own call sets it.
package ru.telvolin.profile.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

/**
 * Users are kept by access token in the userinfo form (given_name, family_name, description, sub,
 * picture, premium, ...). GET amserver/oauth2/userinfo answers the token's user and 401 for an
 * unknown token; PATCH amserver/oauth2/profile applies the replace/remove operations to it and
 * answers the changed user; GET amserver/rest/widget answers the same user in the widget form.
 * GET cn/rest/v1/premium answers the premium state [setPremium] kept for the token and "currentapp",
 * and "no subscription" otherwise. Start it and set the system property "profile.baseUrl" to
 * [baseUrl] so the SDK calls it.
 */
class ProfileServerStandIn(port: Int = 0) {

    val users = ConcurrentHashMap<String, JsonObject>()
    val premiums = ConcurrentHashMap<String, JsonObject>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/amserver/oauth2/userinfo") { userInfo(it) }
        createContext("/amserver/oauth2/profile") { profile(it) }
        createContext("/amserver/rest/widget") { widget(it) }
        createContext("/cn/rest/v1/premium") { premium(it) }
    }

    /** Without a trailing slash, as the SDK's base URLs are. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    fun putUser(accessToken: String, userInfo: JsonObject) {
        users[accessToken] = userInfo
    }

    /** Only a test's own call gives a user a premium state (subscriptionStatus, cashBackValue, url). */
    fun setPremium(accessToken: String, currentApp: String, premium: JsonObject) {
        premiums["$accessToken/$currentApp"] = premium
    }

    private fun token(exchange: HttpExchange): String? =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()

    private fun userInfo(exchange: HttpExchange) {
        val user = token(exchange)?.let { users[it] }
        respond(exchange, if (user == null) 401 else 200, user?.toString())
    }

    private fun profile(exchange: HttpExchange) {
        val user = token(exchange)?.let { users[it] }
        if (user == null || exchange.requestMethod != "PATCH") {
            respond(exchange, if (user == null) 401 else 405, null)
            return
        }
        val operations = JsonParser.parseString(exchange.requestBody.reader().readText()) as JsonArray
        synchronized(user) {
            for (element in operations) {
                val operation = element.asJsonObject
                val field = operation.get("path").asString.removePrefix("/")
                when (operation.get("op").asString) {
                    "replace" -> user.add(field, operation.get("value"))
                    "remove" -> user.remove(field)
                }
            }
        }
        respond(exchange, 200, user.toString())
    }

    private fun widget(exchange: HttpExchange) {
        val user = token(exchange)?.let { users[it] }
        if (user == null) {
            respond(exchange, 401, null)
            return
        }
        val widgetUser = JsonObject()
        mapOf(
            "sub" to "mobile:phone",
            "picture" to "profile:avatar",
            "description" to "profile:description",
            "description_confirmed" to "profile:description_confirmed",
            "given_name" to "profile:firstname",
            "family_name" to "profile:lastname",
            "is_organization" to "profile:is_organization",
            "organization_name" to "profile:organization",
            "premium" to "profile:premium",
        ).forEach { (field, widgetField) -> user.get(field)?.let { widgetUser.add(widgetField, it) } }
        respond(exchange, 200, widgetUser.toString())
    }

    private fun premium(exchange: HttpExchange) {
        val token = token(exchange)
        if (token == null || !users.containsKey(token)) {
            respond(exchange, 401, null)
            return
        }
        val currentApp = exchange.requestURI.rawQuery.orEmpty().split('&')
            .map { it.split('=', limit = 2) }
            .firstOrNull { it[0] == "currentapp" }
            ?.getOrNull(1)?.let { URLDecoder.decode(it, "UTF-8") }
        val premium = premiums["$token/$currentApp"]
            ?: JsonObject().apply { addProperty("subscriptionStatus", "Нет подписки") }
        respond(exchange, 200, premium.toString())
    }

    private fun respond(exchange: HttpExchange, code: Int, json: String?) {
        val bytes = json?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
