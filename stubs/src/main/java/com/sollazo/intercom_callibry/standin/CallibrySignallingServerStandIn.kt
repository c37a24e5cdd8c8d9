// Stand-in for the Callibry signalling server (SIP over WebSocket): listens on this machine, registers the accounts it is given and rings them with the calls it is given.
package com.sollazo.intercom_callibry.standin

import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * A REGISTER is challenged (401, MD5 digest) and accepted (200) only with the secret that [addAccount] kept; once an
 * account is registered, each call that [addCall] queued for it goes out as an INVITE with an SDP offer. The answers
 * to the INVITE are kept in [Call.responses] (a 200 gets an ACK); a BYE from the device ends the call. The device
 * reaches it at [url], which the call push names as its WebRTC signalling socket.
 */
class CallibrySignallingServerStandIn {

    class Call(val callId: String, val account: String, val caller: String) {
        val responses = CopyOnWriteArrayList<Int>()
        @Volatile var answerSdp: String? = null
        @Volatile var ended = false
    }

    private val secrets = ConcurrentHashMap<String, String>()
    private val registered = ConcurrentHashMap<String, Connection>()
    private val pending = ConcurrentHashMap<String, MutableList<Call>>()
    val calls = ConcurrentHashMap<String, Call>()
    private val nonce = UUID.randomUUID().toString().replace("-", "")
    private val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))

    val url: String get() = "ws://127.0.0.1:${server.localPort}/ws"

    val registeredAccounts: Set<String> get() = registered.keys

    fun start() = apply {
        thread(isDaemon = true, name = "callibry-standin") {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { runCatching { Connection(socket).serve() } }
            }
        }
    }

    fun stop() = server.close()

    fun addAccount(identity: String, secret: String) {
        secrets[identity] = secret
    }

    /** Queues an intercom call for the account; it rings once the account is registered. */
    fun addCall(account: String, caller: String): Call {
        val call = Call(UUID.randomUUID().toString(), account, caller)
        calls[call.callId] = call
        pending.getOrPut(account) { CopyOnWriteArrayList() }.add(call)
        registered[account]?.ringPending(account)
        return call
    }

    private inner class Connection(private val socket: Socket) {
        private val input = DataInputStream(socket.getInputStream())
        private val output: OutputStream = socket.getOutputStream()

        fun serve() {
            handshake()
            while (true) {
                val text = readFrame() ?: break
                onSip(text)
            }
            registered.values.remove(this)
            socket.close()
        }

        private fun handshake() {
            val headers = generateSequence { readLine() }.takeWhile { it.isNotEmpty() }
                .mapNotNull { line -> line.split(":", limit = 2).takeIf { it.size == 2 } }
                .associate { (name, value) -> name.trim().lowercase() to value.trim() }
            val accept = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-1")
                    .digest((headers["sec-websocket-key"] + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
            )
            output.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                "Sec-WebSocket-Accept: $accept\r\nSec-WebSocket-Protocol: sip\r\n\r\n").toByteArray())
            output.flush()
        }

        private fun readLine(): String {
            val line = StringBuilder()
            while (true) {
                val c = input.read()
                if (c < 0 || c == '\n'.code) return line.toString().trimEnd('\r')
                line.append(c.toChar())
            }
        }

        /** The next text frame (client frames are masked); null when the socket closes. */
        private fun readFrame(): String? {
            while (true) {
                val first = input.read()
                if (first < 0) return null
                val second = input.readUnsignedByte()
                var length = (second and 0x7f).toLong()
                if (length == 126L) length = input.readUnsignedShort().toLong()
                else if (length == 127L) length = input.readLong()
                val mask = if (second and 0x80 != 0) ByteArray(4).also { input.readFully(it) } else null
                val payload = ByteArray(length.toInt()).also { input.readFully(it) }
                mask?.let { payload.indices.forEach { i -> payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte() } }
                when (first and 0x0f) {
                    0x1 -> return String(payload)
                    0x8 -> return null
                    0x9 -> writeFrame(0xA, payload)
                }
            }
        }

        @Synchronized
        private fun writeFrame(opcode: Int, payload: ByteArray) {
            output.write(0x80 or opcode)
            when {
                payload.size < 126 -> output.write(payload.size)
                payload.size < 65536 -> output.write(byteArrayOf(126.toByte(), (payload.size shr 8).toByte(), payload.size.toByte()))
                else -> {
                    output.write(127)
                    (7 downTo 0).forEach { output.write((payload.size.toLong() shr (it * 8)).toInt() and 0xff) }
                }
            }
            output.write(payload)
            output.flush()
        }

        private fun send(message: String) = writeFrame(0x1, message.toByteArray())

        private fun onSip(text: String) {
            val head = text.substringBefore("\r\n\r\n").split("\r\n")
            val body = text.substringAfter("\r\n\r\n", "").trimEnd()
            val start = head.first()
            val headers = head.drop(1).mapNotNull { line -> line.split(":", limit = 2).takeIf { it.size == 2 } }
                .associate { (name, value) -> name.trim() to value.trim() }
            if (start.startsWith("SIP/2.0")) {
                val code = start.split(" ")[1].toInt()
                val call = headers["Call-ID"]?.let { calls[it] } ?: return
                if (headers["CSeq"]?.endsWith("INVITE") != true) return
                call.responses.add(code)
                if (code == 200) {
                    call.answerSdp = body
                    send(request("ACK", call, headers["To"] ?: "", 1))
                }
                if (code >= 300) call.ended = true
                return
            }
            when (start.substringBefore(' ')) {
                "REGISTER" -> register(headers)
                "BYE" -> {
                    headers["Call-ID"]?.let { calls[it] }?.ended = true
                    send(response("200 OK", headers))
                }
            }
        }

        private fun register(headers: Map<String, String>) {
            val identity = Regex("<sip:([^@>]+)@").find(headers["From"] ?: "")?.groupValues?.get(1)
            val secret = identity?.let { secrets[it] }
            val auth = headers["Authorization"]
            if (identity == null || secret == null) return send(response("403 Forbidden", headers))
            val params = Regex("(\\w+)=\"?([^\",]*)\"?").findAll(auth ?: "").associate { it.groupValues[1] to it.groupValues[2] }
            val realm = Regex("@([^>]+)>").find(headers["From"] ?: "")?.groupValues?.get(1) ?: ""
            fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
            val expected = md5(md5("$identity:$realm:$secret") + ":" + nonce + ":" + md5("REGISTER:" + params["uri"]))
            if (auth == null || params["nonce"] != nonce || params["response"] != expected) {
                return send(response("401 Unauthorized", headers,
                    "WWW-Authenticate: Digest realm=\"$realm\",nonce=\"$nonce\",algorithm=MD5\r\n"))
            }
            val expires = headers["Expires"]?.toIntOrNull() ?: 600
            send(response("200 OK", headers, "Expires: $expires\r\n"))
            if (expires == 0) {
                registered.remove(identity)
            } else {
                registered[identity] = this
                ringPending(identity)
            }
        }

        fun ringPending(account: String) {
            val queued = pending[account] ?: return
            while (queued.isNotEmpty()) {
                val call = queued.removeAt(0)
                send(request("INVITE", call, "<sip:$account@127.0.0.1>", 1,
                    "v=0\r\no=- 1 1 IN IP4 127.0.0.1\r\ns=intercom\r\nc=IN IP4 127.0.0.1\r\nt=0 0\r\n" +
                        "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=rtpmap:111 opus/48000/2\r\na=sendrecv"))
            }
        }

        private fun request(method: String, call: Call, to: String, cseq: Int, sdp: String = ""): String =
            "$method sip:${call.account}@127.0.0.1 SIP/2.0\r\n" +
                "Via: SIP/2.0/WS 127.0.0.1;branch=z9hG4bK${call.callId.take(8)}\r\n" +
                "Max-Forwards: 70\r\n" +
                "From: \"${call.caller}\"<sip:intercom@127.0.0.1>;tag=${call.callId.take(8)}\r\n" +
                "To: $to\r\n" +
                "Call-ID: ${call.callId}\r\n" +
                "CSeq: $cseq $method\r\n" +
                (if (sdp.isEmpty()) "" else "Content-Type: application/sdp\r\n") +
                "Content-Length: ${sdp.length}\r\n\r\n" + (if (sdp.isEmpty()) "" else "$sdp\r\n")

        private fun response(status: String, request: Map<String, String>, extra: String = ""): String =
            "SIP/2.0 $status\r\n" +
                listOf("Via", "From", "To", "Call-ID", "CSeq").mapNotNull { name -> request[name]?.let { "$name: $it\r\n" } }
                    .joinToString("") +
                extra + "Content-Length: 0\r\n\r\n"
    }
}
