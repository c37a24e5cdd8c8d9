// Stand-in for the Callibry SIP-over-WebSocket signalling, whose server can't be had here: it keeps the state the client's commands set and reports it to the listener.
package ru.telvolin.callibry.signal

import ru.telvolin.callibry.State
import ru.telvolin.callibry.signal.sip.SipAccount

fun createSignalProtocol(server: String, listener: SignalProtocol.Listener): SignalProtocol =
    LocalSignalProtocol(server, listener)

internal class LocalSignalProtocol(
    private val server: String,
    private val listener: SignalProtocol.Listener,
) : SignalProtocol {

    override var state: State = State.DISCONNECTED
        private set(value) {
            val old = field
            field = value
            listener.onChangeState(old, value)
        }

    override fun register(account: SipAccount) {
        state = State.REGISTRATION
        listener.onRegistered()
    }

    override fun unRegister(account: SipAccount) {
        state = State.CONNECTED
    }

    override fun call(dest: String) {
        state = State.RINGING
    }

    override fun answer() {
        state = State.IN_CALL
        listener.onAnswerCall()
    }

    override fun decline() {
        state = State.DECLINE
        listener.onDeclineCall()
    }

    override fun ignoreCall() {
        state = State.IGNORE
        listener.onIgnoreCall()
    }

    override fun timeOutCall() {
        state = State.TIMEOUT
        listener.onEndCall()
    }

    override fun mute() = Unit

    override fun unmute() = Unit

    override fun remoteMute() = Unit

    override fun remoteUnmute() = Unit

    override fun sendDTMF(code: String) = Unit

    override fun connect() {
        if (server.isBlank()) {
            listener.onConnectError("No signalling server set")
            return
        }
        state = State.CONNECTED
        listener.onConnected()
    }

    override fun disconnect() {
        state = State.DISCONNECTED
        listener.onDisconnected()
    }
}
