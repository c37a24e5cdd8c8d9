/*
 * Ends an incoming intercom call session. It sends a decline intent to the Callibry service, then
 * stops the ringtone, releases audio focus and destroys the current telecom call. It then
 * unregisters the incoming-call connection, stops Callibry and hides the notification.
 */
package com.ub.smartresident.call.interactor

import android.content.Context
import com.sollazo.intercom_callibry.CallibryActions
import com.ub.smartresident.call.interactor.callibry.StopCallibry
import com.ub.smartresident.call.telecom.TelecomCallManager
import com.ub.smartresident.core.utils.CallAudioFocusManager
import com.ub.smartresident.core.utils.Logger
import com.ub.smartresident.core.utils.Ringtone
import javax.inject.Inject

class StopCallSessionImpl @Inject constructor(
    private val ringtone: Ringtone,
    private val callAudioFocusManager: CallAudioFocusManager,
    private val stopCallibry: StopCallibry,
    private val hideIncomingCallNotification: HideIncomingCallNotification,
    private val logger: Logger,
    private val setupIncomingCallConnection: SetupIncomingCallConnection,
    private val context: Context
) : StopCallSession {
    override suspend fun invoke() {
        try {
            // The decline intent goes out before any local teardown, and the catch block does not
            // send it again.
            context.startService(CallibryActions.createDeclineIntent(context))
            logger.i("INCOMING_CALL","Stop call session")
            ringtone.stop()
            callAudioFocusManager.release()
            TelecomCallManager.destroyCurrent()
            setupIncomingCallConnection.unregister()
            stopCallibry.invoke()
            hideIncomingCallNotification.invoke()
        } catch (e: Exception) {
            // If any step above throws, the teardown repeats from here, hiding the notification
            // before stopCallibry; an exception thrown inside this block propagates to the caller.
            logger.i("INCOMING_CALL","Stop call session")
            ringtone.stop()
            callAudioFocusManager.release()
            TelecomCallManager.destroyCurrent()
            setupIncomingCallConnection.unregister()
            hideIncomingCallNotification.invoke()
            stopCallibry.invoke()
        }
    }
}
