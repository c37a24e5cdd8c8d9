/*
 * Defines the contract for a call-signalling protocol: registering and unregistering a SIP
 * account, placing, answering, declining, ignoring or timing out a call, local and remote mute,
 * DTMF, and connecting or disconnecting the underlying link. Outcomes are reported through the
 * nested Listener, which receives state changes, errors, registration, incoming calls, call
 * endings and the remote media stream.
 */
package ru.telvolin.callibry.signal

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import org.webrtc.MediaStream
import ru.telvolin.callibry.CallInfo
import ru.telvolin.callibry.State
import ru.telvolin.callibry.signal.sip.SipAccount

interface SignalProtocol {
    val state: State

    fun register(account: SipAccount)

    fun unRegister(account: SipAccount)

    fun call(dest: String)

    fun answer()

    fun decline()

    fun ignoreCall()

    fun timeOutCall()

    fun mute()

    fun unmute()

    fun remoteMute()

    fun remoteUnmute()

    fun sendDTMF(code: String)

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun connect()

    fun disconnect()

    interface Listener {
        fun onChangeState(oldState: State?, newState: State?)

        // throwable defaults to null, so an error can be reported with a message alone.
        fun onError(message: String, throwable: Throwable? = null)

        fun onRegistered()

        fun onConnected()

        fun onIncomingCall(info: CallInfo?)

        fun onEndCall()

        fun onDeclineCall()

        fun onIgnoreCall()

        fun onGotRemoteMediaStream(mediaStream: MediaStream)

        fun onConnectError(message: String)

        fun onQualityNotification(show: Boolean)

        fun onAnswerCall()

        fun onDisconnected()
    }
}
