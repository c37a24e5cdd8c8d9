// Stand-in for the RTSP library's client thread (not served): it opens the stream's RTSP session and reads its SDP, and decodes no video.
package com.sollazo.rtsp_player

import android.view.Surface
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

class RtspThread(
    private val surface: Surface,
    private val viewSize: Pair<Int, Int>,
    private val config: RtspConfig,
    private val listener: RTSPPlayer.Listener,
    private val threadListener: Listener
) : Thread() {

    interface Listener {
        fun onVideoSizeReceived(width: Int, height: Int)
    }

    override fun run() {
        listener.onStarted()
        try {
            Socket().use { socket ->
                socket.connect(InetSocketAddress(config.host, config.port), RtspConfig.WEBSOCKET_TIMEOUT)
                socket.soTimeout = RtspConfig.WEBSOCKET_TIMEOUT
                socket.getOutputStream().write(
                    "DESCRIBE ${config.uri} RTSP/1.0\r\nCSeq: 1\r\nAccept: application/sdp\r\n\r\n".toByteArray()
                )
                val reader = socket.getInputStream().bufferedReader()
                var length = 0
                while (true) {
                    val line = reader.readLine() ?: throw IOException("RTSP session closed")
                    if (line.isEmpty()) break
                    if (line.startsWith("Content-Length:", true)) length = line.substringAfter(":").trim().toInt()
                }
                val body = CharArray(length).also { reader.read(it) }
                val sdpInfo = ArrayList<android.util.Pair<String, String>>()
                String(body).lines().filter { it.contains("=") }
                    .forEach { sdpInfo.add(android.util.Pair(it.substringBefore("="), it.substringAfter("="))) }
                listener.onConnected(sdpInfo)
                threadListener.onVideoSizeReceived(viewSize.first, viewSize.second)
                listener.onPlaying(System.currentTimeMillis())
                while (!isInterrupted) sleep(RtspConfig.WEBSOCKET_TIMEOUT.toLong())
            }
        } catch (e: InterruptedException) {
        } catch (e: Exception) {
            listener.onError(e.message ?: e.toString())
        }
        listener.onStopped()
    }
}
