/*
 * Public entry point of the calling library, which forwards every call-control action to an
 * internal SignalProtocol. These actions are connect and disconnect, SIP account registration,
 * answering, declining, ignoring or timing out a call, local and remote mute toggles, and DTMF. It
 * keeps no state of its own: getState returns whatever the protocol currently reports. The
 * constructor is internal, so code outside the module cannot build an instance directly.
 */
package ru.telvolin.callibry

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import ru.telvolin.callibry.exceptions.CallibryException
import ru.telvolin.callibry.signal.SignalProtocol
import ru.telvolin.callibry.signal.sip.SipAccount

class CallibryClient internal constructor(private val protocol: SignalProtocol) {

    fun authorize(account: SipAccount) {
        protocol.register(account)
    }

    fun unAuthorize(account: SipAccount) {
        protocol.unRegister(account)
    }

    fun getState() = protocol.state

    fun decline() {
        protocol.decline()
    }

    fun answer() {
        protocol.answer()
    }

    fun mute() {
        protocol.mute()
    }

    fun unmute() {
        protocol.unmute()
    }

    fun remoteMute() {
        protocol.remoteMute()
    }

    fun remoteUnmute() {
        protocol.remoteUnmute()
    }

    @Throws(CallibryException::class, KeyManagementException::class, NoSuchAlgorithmException::class)
    fun start() {
        Callibry.context?: System.exit(0)
        protocol.connect()
    }

    fun stop() {
        protocol.disconnect()
    }

    fun ignore() {
        protocol.ignoreCall()
    }

    fun timeOut() {
        protocol.timeOutCall()
    }

    fun sendDTMF(code: String) {
        protocol.sendDTMF(code)
    }
}
