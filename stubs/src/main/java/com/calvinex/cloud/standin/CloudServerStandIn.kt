// Stand-in for the camera-cloud REST servers that the cloud SDK (com.calvinex: CloudAPI, CloudChannelAPI, CloudCameraManipulator) and the video-cloud SDK (com.zentarix) call: listens on this machine, keeps what requests store per path and answers from it.
package com.calvinex.cloud.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * POST and PUT keep the request's JSON body under its path (PUT merges its fields into what is kept); a POST with an
 * "op" query (the video-cloud API's operations) is a GET or DELETE of its path for op=GET/FIND/FIND_ONE/DELETE, and
 * op=EXPORT keeps a new exported record (see [export]); GET answers
 * what is kept for the path, or for a collection path ending in "/" with nothing of its own, the kept entries right
 * under it as {"meta": {"total_count": n}, "objects": [...]}; DELETE drops the path; an unknown path answers 404.
 * [put] keeps data for a test (cameras, live urls, timelines). Start it and set the system property
 * "cloudsdk.baseUrl" (cloud SDK) or "zentarix.baseUrl" (video-cloud SDK) to [baseUrl] so the SDK calls it.
 */
class CloudServerStandIn(port: Int = 0) {

    val entries = ConcurrentSkipListMap<String, JsonElement>()

    private val exports = AtomicInteger()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { handle(it) }
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    fun put(path: String, json: JsonElement) {
        entries[normalize(path)] = json
    }

    private fun handle(exchange: HttpExchange) {
        val path = normalize(exchange.requestURI.path)
        val op = exchange.requestURI.query?.split("&")?.firstOrNull { it.startsWith("op=") }?.removePrefix("op=")
        val method = when {
            exchange.requestMethod != "POST" || op == null -> exchange.requestMethod
            op == "GET" || op == "FIND" || op == "FIND_ONE" -> "GET"
            op == "DELETE" || op == "EXPORT" -> op
            else -> "POST"
        }
        when (method) {
            "EXPORT" -> respond(exchange, 200, export(path, JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject).toString())
            "POST", "PUT" -> {
                val body = runCatching { JsonParser.parseString(exchange.requestBody.reader().readText()) }
                    .getOrNull()?.takeIf { !it.isJsonNull } ?: JsonObject()
                val kept = entries[path]
                entries[path] = if (exchange.requestMethod == "PUT" && kept is JsonObject && body is JsonObject) {
                    kept.deepCopy().apply { body.entrySet().forEach { (key, value) -> add(key, value) } }
                } else {
                    body
                }
                respond(exchange, 200, entries[path].toString())
            }
            "DELETE" -> respond(exchange, if (entries.remove(path) != null) 204 else 404, null)
            else -> {
                val kept = entries[path] ?: collection(path)
                respond(exchange, if (kept == null) 404 else 200, kept?.toString())
            }
        }
    }

    /** An archive export of /cameras/{id}/archive: a new exported record, kept under /exported_records/{n}/ and queued. */
    private fun export(path: String, request: JsonObject): JsonObject {
        val id = "${exports.incrementAndGet()}"
        val record = JsonObject().apply {
            addProperty("id", id)
            addProperty("camera", path.removePrefix("/cameras/").substringBefore('/'))
            addProperty("created_at", System.currentTimeMillis() / 1000.0)
            add("start_time", request["start_time"])
            add("end_time", request["end_time"])
            addProperty("status", "in_queue")
            addProperty("progress", 0)
            addProperty("file_size", 0)
        }
        entries["/exported_records/$id/"] = record
        return record
    }

    private fun collection(path: String): JsonObject? {
        val children = entries.subMap(path, false, path + Char.MAX_VALUE, false)
            .filterKeys { it.removePrefix(path).trimEnd('/').let { rest -> rest.isNotEmpty() && '/' !in rest } }
            .values
        if (children.isEmpty()) return null
        return JsonObject().apply {
            add("meta", JsonObject().apply { addProperty("total_count", children.size) })
            add("objects", JsonArray().apply { children.forEach { add(it) } })
        }
    }

    private fun normalize(path: String) = if (path.endsWith("/")) path else "$path/"

    private fun respond(exchange: HttpExchange, code: Int, json: String?) {
        val bytes = json?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
