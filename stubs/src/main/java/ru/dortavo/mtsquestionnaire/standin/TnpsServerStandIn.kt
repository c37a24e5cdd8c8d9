// Stand-in for the TNPS survey server: listens on this machine, keeps registered events, polls and questionnaire answers.
package ru.dortavo.mtsquestionnaire.standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * POST api/client/v2/polls stores the events and answers the first stored poll whose event_id is among
 * them (204 when none); PUT api/client/v1/anketa/{token} stores the answer and echoes it.
 * Start it and set the system property "tnps.baseUrl" to [baseUrl] so the SDK calls it.
 */
class TnpsServerStandIn(port: Int = 0) {

    val events = CopyOnWriteArrayList<JsonObject>()
    val polls = CopyOnWriteArrayList<JsonObject>()
    val answers = CopyOnWriteArrayList<Pair<String, String>>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/api/client/v2/polls") { registerEvents(it) }
        createContext("/api/client/v1/anketa/") { answer(it) }
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /** Keeps a poll in the server's form (config_id, url, display_delay, expiration_timeout, event_id, tmp_token). */
    fun addPoll(poll: JsonObject) {
        polls.add(poll)
    }

    private fun registerEvents(exchange: HttpExchange) {
        val body = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
        val received = body.getAsJsonArray("events").map { it.asJsonObject }
        events.addAll(received)
        val ids = received.map { it.get("id").asString }
        val poll = polls.firstOrNull { it.get("event_id").asString in ids }
        if (poll == null) {
            respond(exchange, 204, null)
        } else {
            respond(exchange, 200, JsonObject().apply { add("poll", poll) }.toString())
        }
    }

    private fun answer(exchange: HttpExchange) {
        val token = exchange.requestURI.path.substringAfterLast('/')
        val subStatus = exchange.requestURI.query.orEmpty().split('&')
            .firstOrNull { it.startsWith("sub_status=") }?.substringAfter('=').orEmpty()
        answers.add(token to subStatus)
        respond(exchange, 200, JsonObject().apply {
            addProperty("tmp_token", token)
            addProperty("sub_status", subStatus)
        }.toString())
    }

    private fun respond(exchange: HttpExchange, code: Int, json: String?) {
        val bytes = json?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
