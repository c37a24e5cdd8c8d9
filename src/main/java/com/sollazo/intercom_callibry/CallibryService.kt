package com.sollazo.intercom_callibry

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import org.webrtc.MediaStream
import ru.telvolin.callibry.CallInfo
import ru.telvolin.callibry.CallibryClient
import ru.telvolin.callibry.State
import ru.telvolin.callibry.signal.SignalProtocol
import ru.telvolin.callibry.signal.createSignalProtocol
import ru.telvolin.callibry.signal.sip.SipAccount

/**
 * Runs the Callibry client for the call: CallibryActions' intents drive it, and its events go out
 * as the broadcasts that BroadcastEventReceiver reads.
 */
class CallibryService : Service(), SignalProtocol.Listener {

    private var client: CallibryClient? = null
    private var account: SipAccount? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "action ${intent?.action}")
        try {
            when (intent?.action) {
                CallibryActions.ACTION_START -> start(intent.getParcelableExtra("argSettings"))
                CallibryActions.ACTION_STOP -> stop()
                CallibryActions.ACTION_REGISTER -> intent.getParcelableExtra<AccountInfo>("argAccountInfo")?.let { info ->
                    account = SipAccount(info.identifier, info.secret, info.host).also { client?.authorize(it) }
                }
                CallibryActions.ACTION_UNREGISTER -> account?.let { client?.unAuthorize(it) }
                CallibryActions.ACTION_MUTE ->
                    if (intent.getBooleanExtra("value", false)) client?.mute() else client?.unmute()
                CallibryActions.ACTION_REMOTE_MUTE ->
                    if (intent.getBooleanExtra("value", false)) client?.remoteMute() else client?.remoteUnmute()
                CallibryActions.ACTION_ANSWER -> client?.answer()
                CallibryActions.ACTION_DECLINE_CALL -> client?.decline()
                CallibryActions.ACTION_IGNORE -> client?.ignore()
                CallibryActions.ACTION_TIMEOUT -> client?.timeOut()
                CallibryActions.ACTION_SEND_DTMF -> intent.getStringExtra("argDtmfCode")?.let { client?.sendDTMF(it) }
            }
        } catch (e: Exception) {
            onError(e.message ?: "Callibry action failed", e)
        }
        return START_NOT_STICKY
    }

    private fun start(settings: Settings?) {
        if (settings == null || client != null) return
        client = CallibryClient(createSignalProtocol(settings.wRTS, this)).also { it.start() }
    }

    private fun stop() {
        client?.stop()
        client = null
        stopSelf()
    }

    override fun onDestroy() {
        client?.stop()
        client = null
        super.onDestroy()
    }

    private fun send(intent: Intent) = sendBroadcast(intent.setPackage(packageName))

    override fun onChangeState(oldState: State?, newState: State?) {
        Log.d(TAG, "state $oldState -> $newState")
    }

    override fun onError(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
        send(CallibryEvents.createErrorEventIntent(message))
    }

    override fun onRegistered() = send(Intent("CALLIBRY.REGISTRATION"))

    override fun onConnected() = send(CallibryEvents.createConnectedEventIntent())

    override fun onIncomingCall(info: CallInfo?) = send(Intent("CALLIBRY.INCOMING_CALL"))

    override fun onEndCall() = send(Intent("CALLIBRY.DISCONNECTED"))

    override fun onDeclineCall() = send(Intent("CALLIBRY.DISCONNECTED"))

    override fun onIgnoreCall() = send(CallibryEvents.createIgnoreEventIntent())

    override fun onGotRemoteMediaStream(mediaStream: MediaStream) = Unit

    override fun onConnectError(message: String) = send(CallibryEvents.createEventConnectErrorIntent(message))

    override fun onQualityNotification(show: Boolean) = send(CallibryEvents.createQualityNotificationEventIntent(show))

    override fun onAnswerCall() = send(CallibryEvents.createAnswerEventIntent())

    override fun onDisconnected() = send(Intent("CALLIBRY.DISCONNECTED2"))

    private companion object {
        const val TAG = "CallibryService"
    }
}
