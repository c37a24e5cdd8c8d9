package com.ub.smartresident.call.telecom

import android.content.Context
import android.telecom.Connection
import android.telecom.DisconnectCause
import android.telecom.TelecomManager
import android.util.Log
import com.ub.smartresident.call.CallAction
import com.ub.smartresident.call.CallFeature
import com.ub.smartresident.call.di.CallComponent
import com.ub.smartresident.call.di.CallProvider
import com.ub.smartresident.call.model.Caller
import com.ub.smartresident.call.model.Cameras
import com.ub.smartresident.call.ui.CallScreenActivity
import ru.telvolin.vdome.core.di.ServiceLocator

/**
 * [Connection] системного Android Telecom для входящего вызова домофона.
 *
 *  1. [ResidentConnectionService.onCreateIncomingConnection] создаёт объект.
 *  2. Connection сразу переводится в RINGING через [setRinging].
 *  3. [onShowIncomingCallUi] открывает [CallScreenActivity].
 *  4. «Принять» → [onAnswer] → [CallAction.AcceptCall].
 *  5. «Отклонить», сброс или отмена → [CallAction.DeclineCall]
 *     и завершение [Connection] с [DisconnectCause.REJECTED].
 */
class ResidentConnection(
    private val appContext: Context,
    private val caller: Caller?,
    private val cameras: Cameras?,
) : Connection() {

    /**
     * Self-managed, so the app draws its own call UI. Ringing is set before the connection is
     * returned to Telecom.
     */
    init {
        connectionProperties = PROPERTY_SELF_MANAGED
        setCallerDisplayName(caller?.name.orEmpty(), TelecomManager.PRESENTATION_ALLOWED)
        setRinging()
    }

    /**
     * Telecom requests the app's own incoming UI here. A failed launch is only logged and the
     * connection stays ringing.
     */
    override fun onShowIncomingCallUi() {
        Log.d(TAG, "onShowIncomingCallUi")
        try {
            appContext.startActivity(CallScreenActivity.createIntent(appContext, caller, cameras))
        } catch (e: Exception) {
            Log.e(TAG, "start CallScreenActivity failed", e)
        }
    }

    override fun onAnswer() {
        Log.d(TAG, "onAnswer")
        try {
            // Marked active before the feature lookup, so Telecom sees an answered call even if
            // the feature is unavailable.
            setActive()
            feature()?.handleAction(CallAction.AcceptCall)
        } catch (e: Exception) {
            Log.e(TAG, "onAnswer failed", e)
        }
    }

    /**
     * Video state is ignored. Both answer variants share one path.
     */
    override fun onAnswer(videoState: Int) {
        Log.d(TAG, "onAnswer videoState=$videoState")
        onAnswer()
    }

    /** Системный callback на «отклонить». */
    override fun onReject() {
        Log.d(TAG, "onReject")
        rejected()
    }

    override fun onDisconnect() {
        Log.d(TAG, "onDisconnect")
        rejected()
    }

    override fun onAbort() {
        Log.d(TAG, "onAbort")
        rejected()
    }

    /**
     * The finally block always tears down the connection, even when the decline action throws or
     * the feature is null.
     */
    private fun rejected() {
        try {
            feature()?.handleAction(CallAction.DeclineCall)
        } catch (e: Exception) {
            Log.e(TAG, "onReject failed", e)
        } finally {
            // Clears the shared caller and camera data so the next call cannot reuse them. This
            // connection is forgotten first, so it is disconnected once, below, as rejected.
            if (TelecomCallManager.currentConnection === this) TelecomCallManager.currentConnection = null
            TelecomCallManager.destroyCurrent()
            setDisconnected(DisconnectCause(DisconnectCause.REJECTED))
            destroy()
        }
    }

    /** Берёт фичу через ServiceLocator. */
    private fun feature(): CallFeature? = try {
        ((appContext as ServiceLocator).get(CallProvider::class.java) as CallComponent).feature
    } catch (e: Exception) {
        Log.e(TAG, "feature() failed", e)
        null
    }

    companion object {
        private const val TAG = "ResidentConnection"
    }
}
