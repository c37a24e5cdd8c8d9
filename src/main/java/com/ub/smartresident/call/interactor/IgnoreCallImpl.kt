/*
 * Ignores an incoming call by silencing the ringtone, optionally posting an "ignore" action for
 * the session, then tearing down locally. The teardown releases audio focus, destroys the current
 * telecom call, hides the notification, mutes remote and client audio, and unregisters the
 * incoming connection.
 */
package com.ub.smartresident.call.interactor

import android.content.Context
import com.ub.smartresident.call.interactor.callibry.IgnoreCallibryCall
import com.ub.smartresident.call.interactor.callibry.StopCallibry
import com.ub.smartresident.call.repository.CallRepository
import com.ub.smartresident.call.repository.CallRepositoryImpl
import com.ub.smartresident.call.telecom.TelecomCallManager
import com.ub.smartresident.core.utils.CallAudioFocusManager
import com.ub.smartresident.core.utils.Ringtone
import javax.inject.Inject

class IgnoreCallImpl @Inject constructor(
    private val remoteCallApi: CallRepositoryImpl.RemoteCallApi,
    private val ringtone: Ringtone,
    private val callAudioFocusManager: CallAudioFocusManager,
    private val muteRemote: MuteRemote,
    private val muteClient: MuteClient,
    private val hideIncomingCallNotification: HideIncomingCallNotification,
    private val stopCallibry: StopCallibry,
    private val context: Context,
    private val callRepository: CallRepository,
    private val ignoreCallibryCall: IgnoreCallibryCall,
    private val setupIncomingCallConnection: SetupIncomingCallConnection,
) : IgnoreCall {
    override suspend fun invoke(intercomId: String, callId: Int, sessionId : String, sendApi: Boolean) {
        ringtone.stop()

        if (sendApi) {
            try {
                // Any failure of this post is swallowed so the local teardown below still runs.
                remoteCallApi.postAction(sessionId, "ignore")
            } catch (_: Exception) {
            }
        }

        // Stopped again after the network call, because that call may suspend for a while.
        ringtone.stop()
        callAudioFocusManager.release()
        TelecomCallManager.destroyCurrent()

        hideIncomingCallNotification()
        // The remote mute and the callibry ignore both target the call with this callId.
        muteRemote(true, callId)
        ignoreCallibryCall(callId)
        muteClient(true)
        setupIncomingCallConnection.unregister()
    }
}
