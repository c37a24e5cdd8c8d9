// Stand-in for the support chat SDK's server (its config service, chat history and chat WebSocket): listens on this machine, keeps the config it is given and the frames the chat client sends, and answers from them.
package com.ub.smartresident.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.DataInputStream
import java.io.IOException
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * GET /config-service/api/config answers the kept [services] as {"services": [...]}; GET
 * /chat-service/api/history/{page} gives the client's kept messages as [{"payload": ...}]; GET
 * /chat-service/ws opens the chat's WebSocket, whose text frames ({"type", "payload"}: AUTH, MESSAGE,
 * SIGNAL, ...) it keeps in [frames]. Set the system property "chat.baseUrl" to [baseUrl] to use it.
 */
class ChatServerStandIn(port: Int = 0) {

    /** The support config's services (serviceName, groupWithFeatures). */
    val services = CopyOnWriteArrayList<JsonObject>()
    /** The text frames the chat client sent over its WebSocket, in order. */
    val frames = CopyOnWriteArrayList<JsonObject>()
    /** The payloads of the client's MESSAGE frames. */
    val messages: List<JsonObject> get() = frames.filter { it.get("type")?.asString == "MESSAGE" }.map { it.getAsJsonObject("payload") }

    private val server = ServerSocket(port, 50, InetAddress.getLoopbackAddress())

    val baseUrl: String get() = "http://127.0.0.1:${server.localPort}/"

    fun start(): ChatServerStandIn = apply {
        thread(isDaemon = true) {
            while (true) {
                val socket = try { server.accept() } catch (e: IOException) { break }
                thread(isDaemon = true) { socket.use { try { serve(it) } catch (e: IOException) { } } }
            }
        }
    }

    fun stop() = server.close()

    private fun serve(socket: Socket) {
        val input = DataInputStream(socket.getInputStream().buffered())
        val out = socket.getOutputStream()
        val (method, target) = line(input).split(" ")
        val headers = generateSequence { line(input).takeIf { it.isNotEmpty() } }
            .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        input.readFully(ByteArray(headers["content-length"]?.toInt() ?: 0))
        val path = target.substringBefore('?')
        when {
            method == "GET" && path == "/chat-service/ws" && headers["upgrade"].equals("websocket", true) -> webSocket(input, out, headers.getValue("sec-websocket-key"))
            method == "GET" && path == "/config-service/api/config" ->
                respond(out, 200, JsonObject().apply { add("services", JsonArray().apply { services.forEach(::add) }) })
            method == "GET" && path.startsWith("/chat-service/api/history/") ->
                respond(out, 200, JsonArray().apply { messages.forEach { add(JsonObject().apply { add("payload", it) }) } })
            else -> respond(out, 404, JsonObject())
        }
    }

    /** Accepts the upgrade, then keeps each text frame the client sends until it closes. */
    private fun webSocket(input: DataInputStream, out: OutputStream, key: String) {
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
        )
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        out.flush()
        while (true) {
            val head = input.read().takeIf { it >= 0 } ?: return
            val second = input.readUnsignedByte()
            val length = when (val short = second and 0x7f) {
                126 -> input.readUnsignedShort()
                127 -> input.readLong().toInt()
                else -> short
            }
            // Client frames are always masked.
            val mask = ByteArray(4).also(input::readFully)
            val data = ByteArray(length).also(input::readFully)
            data.indices.forEach { data[it] = (data[it].toInt() xor mask[it % 4].toInt()).toByte() }
            when (head and 0x0f) {
                1 -> frames += JsonParser.parseString(String(data, Charsets.UTF_8)).asJsonObject
                8 -> { out.write(byteArrayOf(0x88.toByte(), 0)); out.flush(); return }
                9 -> { out.write(byteArrayOf(0x8a.toByte(), data.size.toByte()) + data); out.flush() }
            }
        }
    }

    private fun respond(out: OutputStream, status: Int, body: JsonElement) {
        val bytes = body.toString().toByteArray()
        out.write("HTTP/1.1 $status X\r\nContent-Type: application/json\r\nContent-Length: ${bytes.size}\r\nConnection: close\r\n\r\n".toByteArray() + bytes)
        out.flush()
    }

    private fun line(input: DataInputStream): String {
        val bytes = java.io.ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b < 0 || b == '\n'.code) break
            if (b != '\r'.code) bytes.write(b)
        }
        return bytes.toString(Charsets.ISO_8859_1.name())
    }
}
