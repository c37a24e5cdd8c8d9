package ru.telvolin.callibry.transport

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * SIP over WebSocket (the "sip" subprotocol): each text frame is one SIP message.
 */
internal class WebSocketTransport(
    private val config: Transport.Config,
    private val client: OkHttpClient,
    override var listener: Transport.Listener
) : Transport {

    private var webSocket: WebSocket? = null

    override fun connect() {
        val request = Request.Builder()
            .url(config.server)
            .header("Sec-WebSocket-Protocol", config.secondaryProtocol)
            .build()
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) =
                listener.onConnected(response.message, response.code)

            override fun onMessage(webSocket: WebSocket, text: String) {
                try {
                    listener.onMessage(text)
                } catch (e: Exception) {
                    listener.onError(e, e.message ?: "Can't handle message")
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) =
                listener.onDisconnected(reason, code)

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) =
                listener.onError(t, t.message ?: "WebSocket failure")
        })
    }

    override fun disconnect() {
        webSocket?.close(1000, "disconnect")
        webSocket = null
    }

    override fun send(message: String) {
        webSocket?.send(message)
    }

    override fun getConfig(): Transport.Config = config
}
