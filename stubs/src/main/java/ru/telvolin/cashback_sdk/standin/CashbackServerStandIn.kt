// Stand-in for the cashback SDK's server (its token REST calls and its GraphQL endpoint): listens on this machine, keeps the tokens it issues and the GraphQL data a test gives, and answers from them.
package ru.telvolin.cashback_sdk.standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * GET /api/v2/sdk/auth?at= and GET /api/v2/tokens/id-token-to-inner (X-IDToken header) issue an inner token and keep it;
 * GET /api/v2/tokens/inner-to-access?inner_token= answers the access token only for a kept inner token (401 otherwise).
 * POST of a GraphQL request (the badge, streamer and /balance-history/graph/query calls) answers the "data" that
 * [setData] keeps for its operationName, or a GraphQL error when none is kept. Start it and set the system property
 * "cashback.baseUrl" to [baseUrl] so the SDK calls it.
 */
class CashbackServerStandIn(port: Int = 0) {

    /** inner token -> the access token it was issued for. */
    val innerTokens = ConcurrentHashMap<String, String>()
    val graphQlData = ConcurrentHashMap<String, JsonObject>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/api/v2/sdk/auth") { issueInner(it, query(it)["at"]) }
        createContext("/api/v2/tokens/id-token-to-inner") { issueInner(it, it.requestHeaders.getFirst("X-IDToken")) }
        createContext("/api/v2/tokens/inner-to-access") { access(it) }
        createContext("/") { graphQl(it) }
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /** Keeps the "data" object that a GraphQL operation (by its operationName) answers. */
    fun setData(operationName: String, data: JsonObject) {
        graphQlData[operationName] = data
    }

    private fun issueInner(exchange: HttpExchange, accessToken: String?) {
        if (accessToken.isNullOrEmpty()) {
            respond(exchange, 401, null)
            return
        }
        val inner = UUID.randomUUID().toString()
        innerTokens[inner] = accessToken
        respond(exchange, 200, JsonObject().apply { addProperty("inner_token", inner) }.toString())
    }

    private fun access(exchange: HttpExchange) {
        val accessToken = query(exchange)["inner_token"]?.let { innerTokens[it] }
        if (accessToken == null) {
            respond(exchange, 401, null)
            return
        }
        respond(exchange, 200, JsonObject().apply {
            addProperty("access_token", accessToken)
            addProperty("id_token", accessToken)
        }.toString())
    }

    private fun graphQl(exchange: HttpExchange) {
        val request = runCatching {
            JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
        }.getOrNull()
        val operation = request?.get("operationName")?.takeIf { it.isJsonPrimitive }?.asString
        val data = operation?.let { graphQlData[it] }
        respond(exchange, 200, JsonObject().apply {
            if (data != null) {
                add("data", data)
            } else {
                add("errors", JsonArray().apply {
                    add(JsonObject().apply { addProperty("message", "no data for operation $operation") })
                })
            }
        }.toString())
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun respond(exchange: HttpExchange, code: Int, json: String?) {
        val bytes = json?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
