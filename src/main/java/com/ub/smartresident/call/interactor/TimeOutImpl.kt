/*
 * Handles a call time-out in one pass. It stops the ringtone, releases audio focus, destroys the
 * current telecom call and hides the incoming notification. It then sends a time-out intent to the
 * Callibry service and unregisters the incoming-call connection.
 */
package com.ub.smartresident.call.interactor

import android.content.Context
import com.sollazo.intercom_callibry.CallibryActions
import com.ub.smartresident.call.interactor.callibry.IgnoreCallibryCall
import com.ub.smartresident.call.telecom.TelecomCallManager
import com.ub.smartresident.core.utils.CallAudioFocusManager
import com.ub.smartresident.core.utils.Ringtone
import javax.inject.Inject

class TimeOutImpl @Inject constructor(
    private val ringtone: Ringtone,
    private val callAudioFocusManager: CallAudioFocusManager,
    private val muteRemote: MuteRemote,
    private val muteClient: MuteClient,
    private val hideIncomingCallNotification: HideIncomingCallNotification,
    private val ignoreCallibryCall: IgnoreCallibryCall,
    private val context: Context,
    private val setupIncomingCallConnection: SetupIncomingCallConnection
) : TimeOut {
    override suspend fun invoke(intercomId: String?, callId: Int, sessionId: String?) {
        // There is no try/catch here, so an exception from any step skips the remaining steps and
        // reaches the caller.
        ringtone.stop()
        callAudioFocusManager.release()
        TelecomCallManager.destroyCurrent()
        hideIncomingCallNotification.invoke()
        // A time-out intent is sent after local teardown, whereas StopCallSessionImpl sends its
        // decline intent first.
        context.startService(CallibryActions.createTimeOutIntent(context))
        setupIncomingCallConnection.unregister()
    }
}
