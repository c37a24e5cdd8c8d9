// Stand-in for the push SDK's backend: listens on this machine, keeps the tokens, installations, callbacks, settings and feed messages it is given and answers from them.
package ru.telvolin.push.standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * POST {version}/token/save keeps each platform token under its idToken, {version}/token/delete drops the idToken's
 * tokens; {version}/installation/save, {version}/app-callback and {version}/notification-settings/android keep their
 * bodies; {version}/messages/count answers how many messages [addMessage] kept for the request's idToken. A body
 * that is not JSON is a 400. Start it and set the system property "push.baseUrl" to [baseUrl] so the SDK calls it.
 */
class PushSdkServerStandIn(port: Int = 0) {

    /** idToken -> (platform -> token), as saved. */
    val tokens = ConcurrentHashMap<String, MutableMap<String, String>>()
    val installations = CopyOnWriteArrayList<JsonObject>()
    val callbacks = CopyOnWriteArrayList<JsonObject>()
    val notificationSettings = CopyOnWriteArrayList<JsonObject>()
    private val messages = ConcurrentHashMap<String, MutableList<String>>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { handle(it) }
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /** Keeps a feed message for the subscriber that the idToken names. */
    fun addMessage(idToken: String, messageId: String) {
        messages.getOrPut(idToken) { CopyOnWriteArrayList() }.add(messageId)
    }

    private fun handle(exchange: HttpExchange) {
        val body = runCatching {
            JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
        }.getOrNull()
        if (exchange.requestMethod != "POST" || body == null) {
            respond(exchange, 400, null)
            return
        }
        val idToken = body.get("idToken")?.asString
        when (exchange.requestURI.path.substringAfter('/').substringAfter('/')) {
            "token/save" -> {
                if (idToken == null) return respond(exchange, 400, null)
                val saved = tokens.getOrPut(idToken) { ConcurrentHashMap() }
                body.getAsJsonArray("tokens")?.map { it.asJsonObject }?.forEach { token ->
                    saved[token.get("platform")?.asString ?: ""] = token.get("value")?.asString ?: ""
                }
                respond(exchange, 200, "{}")
            }
            "token/delete" -> {
                if (idToken == null || tokens.remove(idToken) == null) respond(exchange, 404, null)
                else respond(exchange, 200, "{}")
            }
            "installation/save" -> keep(exchange, installations, body)
            "app-callback" -> keep(exchange, callbacks, body)
            "notification-settings/android" -> keep(exchange, notificationSettings, body)
            "messages/count" -> respond(exchange, 200, JsonObject().apply {
                addProperty("count", idToken?.let { messages[it] }?.size ?: 0)
            }.toString())
            else -> respond(exchange, 404, null)
        }
    }

    private fun keep(exchange: HttpExchange, list: MutableList<JsonObject>, body: JsonObject) {
        list.add(body)
        respond(exchange, 200, "{}")
    }

    private fun respond(exchange: HttpExchange, code: Int, json: String?) {
        val bytes = json?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
