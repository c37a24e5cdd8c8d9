// Stand-in for the payment (billing) server of the Pay SDK: listens on this machine, keeps sessions and answers unpaid until a test marks a session paid.
package ru.telvolin.paysdkcore.standin

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * POST v1/payment/info answers the session info kept by [addSession] for the Session-Id header (404 when
 * unknown); POST v1/payment/process and GET v1/invoice/status answer an executed result only for a session
 * that [markPaid] marked, and 402 (unpaid) otherwise. Start it and set the system property "paysdk.baseUrl"
 * to [baseUrl] so the SDK calls it.
 */
class PaySdkServerStandIn(port: Int = 0) {

    val sessions = ConcurrentHashMap<String, JsonObject>()
    val paidSessions = CopyOnWriteArraySet<String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/v1/payment/info") { info(it) }
        createContext("/v1/payment/process") { result(it) }
        createContext("/v1/invoice/status") { result(it) }
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /** Keeps a session's payment info in the server's form (merchantName, amount, scenarioType, currency, ...). */
    fun addSession(sessionId: String, paymentInfo: JsonObject) {
        sessions[sessionId] = paymentInfo
    }

    /** Only a test's own call makes a session paid. */
    fun markPaid(sessionId: String) {
        paidSessions.add(sessionId)
    }

    private fun info(exchange: HttpExchange) {
        val session = sessions[exchange.requestHeaders.getFirst("Session-Id")]
        respond(exchange, if (session == null) 404 else 200, session?.toString())
    }

    private fun result(exchange: HttpExchange) {
        val sessionId = exchange.requestHeaders.getFirst("Session-Id")
        if (sessionId == null || sessionId !in paidSessions) {
            respond(exchange, 402, null)
            return
        }
        respond(exchange, 200, JsonObject().apply {
            add("result", JsonObject().apply {
                addProperty("paymentId", sessionId)
                addProperty("processingId", sessionId)
                addProperty("status", "executed")
            })
        }.toString())
    }

    private fun respond(exchange: HttpExchange, code: Int, json: String?) {
        val bytes = json?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
