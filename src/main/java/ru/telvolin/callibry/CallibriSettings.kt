/*
 * Mutable connection settings for the client. The defaults are evaluated for each new instance, so
 * every settings object gets a fresh random user name and UUID instance id unless the caller
 * supplies them.
 */
package ru.telvolin.callibry

import java.util.UUID
import ru.telvolin.callibry.transport.TransportProtocol
import ru.telvolin.callibry.webrtc.WebRTCClient

internal data class CallibriSettings(
    var registrar: String,
    var protocol: TransportProtocol = TransportProtocol.WSS,
    var ua: String = Constants.USER_AGENT,
    var uniqUserName: String = generateRandomToken(10),
    var connectAttemptsCount: Int = 2,
    var instanceId: String = UUID.randomUUID().toString(),
    var webRtcConfig: WebRTCClient.Config = WebRTCClient.Config(listOf("stun:stun.l.google.com:19302"))
)
