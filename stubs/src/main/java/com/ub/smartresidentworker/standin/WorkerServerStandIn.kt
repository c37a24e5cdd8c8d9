// Stand-in for the worker ("master") backend: listens on this machine, keeps the workers, sessions, issues, positions and push tokens it is given and answers from them.
package com.ub.smartresidentworker.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * POST /api/v1/auth/login gives tokens to a worker that [addWorker] kept (401 otherwise), POST /api/v2/auth/refresh
 * and /api/v2/auth/logout renew or end the session of a refresh token. Every other call needs the session's
 * "Authorization: Bearer" token, or a JWT that names the WORKER role as the resident sign-in gives a master (401 otherwise): PATCH /api/v1/user/position and PUT /api/new/v1/notification/token
 * keep their bodies; GET /api/v1/issue lists the issues that [addIssue] kept (by creator, query and sort);
 * GET /api/v1/issue/{id} answers one; POST /api/v1/issue/{id}/status sets its status, adds a status message and
 * answers the message's id; POST /api/v1/issueMessage/{id}/file adds the uploaded file to that message.
 * Answers are wrapped as {"result": ...}. Set the system property "worker.baseUrl" to [baseUrl] to use it.
 */
class WorkerServerStandIn(port: Int = 0) {

    private val workers = ConcurrentHashMap<String, String>()
    private val accessTokens = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    /** Issues by id, in the server's form (id, numId, status, priority, categoryTitle, content, creator, ...). */
    val issues = ConcurrentHashMap<String, JsonObject>()
    val positions = CopyOnWriteArrayList<JsonObject>()
    val pushTokens = CopyOnWriteArrayList<String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { exchange -> runCatching { handle(exchange) }.onFailure { respond(exchange, 400, null) } }
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    fun addWorker(email: String, password: String) {
        workers[email] = password
    }

    fun addIssue(issue: JsonObject) {
        if (!issue.has("messages")) issue.add("messages", JsonArray())
        if (!issue.has("photos")) issue.add("photos", JsonArray())
        issues[issue.get("id").asString] = issue
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val method = exchange.requestMethod
        when {
            path == "/api/v1/auth/login" -> {
                val body = json(exchange)
                val email = body.get("email")?.asString
                if (email == null || workers[email] != body.get("password")?.asString) return respond(exchange, 401, null)
                respond(exchange, 200, result(session(email)))
            }
            path == "/api/v2/auth/refresh" -> {
                val email = refreshTokens.remove(json(exchange).get("refreshToken")?.asString ?: "")
                    ?: return respond(exchange, 401, null)
                respond(exchange, 200, result(JsonObject().apply { add("accessToken", session(email).get("accessToken")) }))
            }
            path == "/api/v2/auth/logout" -> {
                val email = refreshTokens.remove(json(exchange).get("refreshToken")?.asString ?: "")
                    ?: return respond(exchange, 401, null)
                accessTokens.values.removeAll { it == email }
                respond(exchange, 200, result("OK"))
            }
            worker(exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") ?: "") == null ->
                respond(exchange, 401, null)
            path == "/api/v1/user/position" && method == "PATCH" -> {
                positions.add(json(exchange))
                respond(exchange, 200, result("OK"))
            }
            path == "/api/new/v1/notification/token" && method == "PUT" -> {
                pushTokens.add(json(exchange).get("pushToken").asString)
                respond(exchange, 200, result("OK"))
            }
            path == "/api/v1/issue" && method == "GET" -> respond(exchange, 200, result(list(query(exchange))))
            path.startsWith("/api/v1/issue/") && path.endsWith("/status") && method == "POST" -> {
                val issue = issues[path.removePrefix("/api/v1/issue/").removeSuffix("/status")]
                    ?: return respond(exchange, 404, null)
                val body = json(exchange)
                val message = JsonObject().apply {
                    addProperty("id", UUID.randomUUID().toString())
                    add("text", body.get("message"))
                    addProperty("createdAt", System.currentTimeMillis())
                    addProperty("type", "CHANGE_STATUS")
                    add("status", body.get("status"))
                    add("files", JsonArray())
                }
                if (body.get("status")?.isJsonNull == false) issue.add("status", body.get("status"))
                issue.getAsJsonArray("messages").add(message)
                respond(exchange, 200, result(message.get("id").asString))
            }
            path.startsWith("/api/v1/issue/") && method == "GET" ->
                issues[path.removePrefix("/api/v1/issue/")]?.let { respond(exchange, 200, result(it)) }
                    ?: respond(exchange, 404, null)
            path.startsWith("/api/v1/issueMessage/") && path.endsWith("/file") && method == "POST" -> {
                val messageId = path.removePrefix("/api/v1/issueMessage/").removeSuffix("/file")
                val message = issues.values.flatMap { it.getAsJsonArray("messages").map { m -> m.asJsonObject } }
                    .firstOrNull { it.get("id")?.asString == messageId } ?: return respond(exchange, 404, null)
                val upload = exchange.requestBody.readBytes().toString(Charsets.ISO_8859_1)
                val file = JsonObject().apply {
                    addProperty("id", UUID.randomUUID().toString())
                    addProperty("fileName", Regex("filename=\"([^\"]*)\"").find(upload)?.groupValues?.get(1) ?: "file")
                    addProperty("contentType", Regex("Content-Type: (\\S+)").find(upload)?.groupValues?.get(1) ?: "")
                }
                message.getAsJsonArray("files").add(file)
                respond(exchange, 200, result(file.get("id").asString))
            }
            else -> respond(exchange, 404, null)
        }
    }

    /** The worker of a session token, or of a JWT that the resident sign-in issued to a master (its claims name the WORKER role). */
    private fun worker(token: String): String? = accessTokens[token] ?: runCatching {
        JsonParser.parseString(String(Base64.getUrlDecoder().decode(token.split('.')[1]))).asJsonObject
            .takeIf { claims -> claims.getAsJsonArray("roles").any { it.asString == "WORKER" } }?.get("sub")?.asString
    }.getOrNull()

    private fun session(email: String): JsonObject {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = email
        refreshTokens[refresh] = email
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

    private fun list(params: Map<String, String>): JsonObject {
        val priorities = listOf("HIGHEST", "HIGH", "MEDIUM", "LOW", "LOWEST")
        val text = params["query"].orEmpty()
        val found = issues.values
            .filter { params["creator"] == null || it.get("creator")?.asString == params["creator"] }
            .filter { text.isEmpty() || it.toString().contains(text, ignoreCase = true) }
            .sortedWith(
                when (params["sort"]) {
                    "PRIORITY" -> compareBy<JsonObject> { priorities.indexOf(it.get("priority")?.asString) }
                    "STATUS" -> compareBy<JsonObject> { it.get("status")?.asString }
                    "START_DATE" -> compareByDescending<JsonObject> { it.get("startDateTime")?.asLong ?: 0 }
                    else -> compareByDescending<JsonObject> { it.get("createdAt")?.asLong ?: 0 }
                }
            )
        val offset = params["offset"]?.toInt() ?: 0
        val limit = params["limit"]?.toInt() ?: found.size
        return JsonObject().apply {
            addProperty("count", found.size)
            add("items", JsonArray().apply { found.drop(offset).take(limit).forEach { add(it) } })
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
