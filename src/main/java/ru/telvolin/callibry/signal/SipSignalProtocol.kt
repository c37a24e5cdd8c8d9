package ru.telvolin.callibry.signal

import okhttp3.OkHttpClient
import org.webrtc.MediaStream
import ru.telvolin.callibry.CallInfo
import ru.telvolin.callibry.CallibriSettings
import ru.telvolin.callibry.Callibry
import ru.telvolin.callibry.Constants
import ru.telvolin.callibry.State
import ru.telvolin.callibry.signal.sip.Dialog
import ru.telvolin.callibry.signal.sip.Method
import ru.telvolin.callibry.signal.sip.ResponseStatus
import ru.telvolin.callibry.signal.sip.SipAccount
import ru.telvolin.callibry.signal.sip.SipContext
import ru.telvolin.callibry.signal.sip.message.Message
import ru.telvolin.callibry.signal.sip.message.headers.Auth
import ru.telvolin.callibry.signal.sip.message.headers.Header.Request
import ru.telvolin.callibry.signal.sip.message.headers.Header.Response
import ru.telvolin.callibry.signal.sip.parser.MessageParser
import ru.telvolin.callibry.transport.Transport
import ru.telvolin.callibry.transport.TransportProtocol
import ru.telvolin.callibry.transport.WebSocketTransport
import ru.telvolin.callibry.webrtc.WebRTCClient

fun createSignalProtocol(server: String, listener: SignalProtocol.Listener): SignalProtocol {
    val secure = server.startsWith("wss") || server.startsWith("https")
    val settings = CallibriSettings(server, if (secure) TransportProtocol.WSS else TransportProtocol.WS)
    return SipSignalProtocol(settings, listener)
}

/**
 * SIP user agent over the WebSocket transport: registers the account (answering a digest challenge), takes incoming
 * INVITEs and answers, declines, ignores or times them out; the media answer comes from [WebRTCClient].
 */
internal class SipSignalProtocol(
    settings: CallibriSettings,
    listener: SignalProtocol.Listener
) : SignalProtocol, Transport.Listener, WebRTCClient.Listener {

    private val context = SipContext(
        settings,
        WebSocketTransport(Transport.Config(settings.registrar), OkHttpClient(), this),
        listener
    )
    private val parser = MessageParser()
    private var registerDialog: Dialog? = null
    private var registerExpires = Constants.DEFAULT_EXPIRES
    private var challengeAnswered = false
    private var callDialog: Dialog? = null
    private var invite: Message<Request>? = null
    private var webRtcClient: WebRTCClient? = null
    private var connectAttempts = 0

    override var state: State = State.DISCONNECTED
        private set(value) {
            val old = field
            field = value
            context.listener.onChangeState(old, value)
        }

    @Synchronized
    override fun connect() {
        connectAttempts++
        context.transport.connect()
    }

    @Synchronized
    override fun disconnect() {
        webRtcClient?.stop()
        context.transport.disconnect()
        state = State.DISCONNECTED
        context.listener.onDisconnected()
    }

    @Synchronized
    override fun register(account: SipAccount) {
        context.account = account
        state = State.REGISTRATION
        registerExpires = Constants.DEFAULT_EXPIRES
        registerDialog = Dialog(account, context.settings).also { sendRegister(it, null) }
    }

    @Synchronized
    override fun unRegister(account: SipAccount) {
        registerExpires = 0
        registerDialog = Dialog(account, context.settings).also { sendRegister(it, null) }
    }

    override fun call(dest: String) {
        context.listener.onError("Outgoing calls are not supported")
    }

    @Synchronized
    override fun answer() {
        val offer = invite ?: return
        try {
            webRtcClient = WebRTCClient.Factory()
                .create(Callibry.context!!, context.settings.webRtcConfig, this)
                .also { it.answer(offer.body) }
        } catch (e: Throwable) {
            respond(ResponseStatus.FAILED_TO_GET_LOCAL_SDP)
            endCall(State.ERROR)
            context.listener.onError("Failed to get local SDP", e)
        }
    }

    @Synchronized
    override fun decline() {
        if (state == State.IN_CALL) sendBye() else respond(ResponseStatus.DECLINE)
        endCall(State.DECLINE)
        context.listener.onDeclineCall()
    }

    @Synchronized
    override fun ignoreCall() {
        respond(ResponseStatus.IGNORE)
        endCall(State.IGNORE)
        context.listener.onIgnoreCall()
    }

    @Synchronized
    override fun timeOutCall() {
        respond(ResponseStatus.TIMEOUT)
        endCall(State.TIMEOUT)
        context.listener.onEndCall()
    }

    override fun mute() {
        webRtcClient?.mute()
    }

    override fun unmute() {
        webRtcClient?.unmute()
    }

    override fun remoteMute() {
        webRtcClient?.remoteMute()
    }

    override fun remoteUnmute() {
        webRtcClient?.remoteUnmute()
    }

    override fun sendDTMF(code: String) {
        webRtcClient?.sendDtmf(code)
    }

    // Transport.Listener

    @Synchronized
    override fun onMessage(message: String) {
        val parsed = parser.parse(message)
        if (parsed.header?.isResponse == true) {
            parsed.buildResponseMessage()?.let { onResponse(it) }
        } else {
            parsed.buildRequestMessage()?.let { onRequest(it) }
        }
    }

    @Synchronized
    override fun onConnected(response: String, code: Int) {
        connectAttempts = 0
        state = State.CONNECTED
        context.listener.onConnected()
    }

    @Synchronized
    override fun onDisconnected(reason: String, code: Int) {
        state = State.DISCONNECTED
        context.listener.onDisconnected()
    }

    @Synchronized
    override fun onError(t: Throwable, message: String) {
        if (state == State.DISCONNECTED && connectAttempts < context.settings.connectAttemptsCount) {
            connect()
            return
        }
        state = State.ERROR
        if (connectAttempts > 0) context.listener.onConnectError(message) else context.listener.onError(message, t)
    }

    // WebRTCClient.Listener

    @Synchronized
    override fun onAnswerReady(sdpAnswer: String) {
        respond(ResponseStatus.OK, sdpAnswer)
        state = State.IN_CALL
        context.listener.onAnswerCall()
    }

    override fun onError(error: String) {
        context.listener.onError(error)
    }

    override fun onGotRemoteMediaStream(stream: MediaStream) {
        context.listener.onGotRemoteMediaStream(stream)
    }

    override fun onQualityNotification(show: Boolean) {
        context.listener.onQualityNotification(show)
    }

    private fun sendRegister(dialog: Dialog, challenge: Auth?) {
        val account = context.account ?: return
        challengeAnswered = challenge != null
        val message = dialog.createRequestMessage(Method.REGISTER, expire = registerExpires)
        message.header.uri = "sip:${account.domain}"
        message.protocol = context.settings.protocol
        message.userAgent = context.settings.ua
        message.allow = Method.values().filter { it != Method.RINGING }.toMutableList()
        message.auth = challenge?.copy(username = account.identity, password = account.password, uri = account.domain)
        context.transport.send(message.toString())
    }

    private fun onResponse(response: Message<Response>) {
        val dialog = registerDialog ?: return
        if (response.cseq?.method != Method.REGISTER || !dialog.validateResponse(response)) return
        when (response.header.responseCode) {
            ResponseStatus.UNAUTHORIZED.code ->
                // A second challenge means the secret was refused.
                if (response.auth != null && !challengeAnswered) sendRegister(dialog, response.auth)
                else registrationFailed(response)
            ResponseStatus.OK.code -> {
                registerDialog = null
                state = State.CONNECTED
                if (registerExpires > 0) context.listener.onRegistered()
            }
            else -> registrationFailed(response)
        }
    }

    private fun registrationFailed(response: Message<Response>) {
        registerDialog = null
        state = State.ERROR
        context.listener.onError("Registration failed: ${response.header.responseCode} ${response.header.reason}")
    }

    private fun onRequest(request: Message<Request>) {
        val account = context.account ?: return
        when (request.header.method) {
            Method.INVITE -> {
                if (invite != null || callDialog != null) {
                    send(Dialog.fromIncomingRequest(request, account, context.settings)
                        .createResponseMessage(ResponseStatus.IGNORE))
                    return
                }
                invite = request
                callDialog = Dialog.fromIncomingRequest(request, account, context.settings)
                respond(ResponseStatus.RINGING)
                state = State.RINGING
                val from = request.from
                context.listener.onIncomingCall(from?.let { CallInfo(it.identity, it.displayName.orEmpty()) })
            }
            Method.CANCEL -> {
                send(Dialog.fromIncomingRequest(request, account, context.settings).createResponseMessage(ResponseStatus.OK))
                if (request.callId == invite?.callId) {
                    respond(ResponseStatus.REQUEST_CANCELLED)
                    endCall(State.CONNECTED)
                    context.listener.onEndCall()
                }
            }
            Method.BYE -> {
                send(Dialog.fromIncomingRequest(request, account, context.settings).createResponseMessage(ResponseStatus.OK))
                if (request.callId == callDialog?.callId) {
                    endCall(State.CONNECTED)
                    context.listener.onEndCall()
                }
            }
            Method.OPTIONS ->
                send(Dialog.fromIncomingRequest(request, account, context.settings).createResponseMessage(ResponseStatus.OK))
            else -> Unit
        }
    }

    /** Answers the pending INVITE; a call that is no longer pending gets nothing. */
    private fun respond(status: ResponseStatus, sdp: String = "") {
        val dialog = callDialog ?: return
        if (invite == null) return
        val message = dialog.createResponseMessage(status)
        if (sdp.isNotEmpty()) {
            message.contentType = "application/sdp"
            message.body = sdp
        }
        send(message)
        if (status.code >= 200) invite = null
    }

    private fun sendBye() {
        val dialog = callDialog ?: return
        send(dialog.createRequestMessage(Method.BYE))
    }

    private fun endCall(newState: State) {
        webRtcClient?.stop()
        webRtcClient = null
        invite = null
        callDialog = null
        state = newState
    }

    private fun send(message: Message<*>) {
        message.protocol = context.settings.protocol
        message.userAgent = context.settings.ua
        context.transport.send(message.toString())
    }
}
