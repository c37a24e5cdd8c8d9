/*
 * Ends a call by first tearing down local state (ringtone, audio focus, the current telecom call),
 * then muting both the remote side and the client, hiding the incoming-call notification, and
 * finally declining the call in Callibry and stopping Callibry. Each step is awaited in turn, so
 * an exception stops the steps after it.
 */
package com.ub.smartresident.call.interactor

import com.ub.smartresident.call.interactor.callibry.DeclineCallibryCall
import com.ub.smartresident.call.interactor.callibry.StopCallibry
import com.ub.smartresident.call.telecom.TelecomCallManager
import com.ub.smartresident.core.utils.CallAudioFocusManager
import com.ub.smartresident.core.utils.Ringtone
import javax.inject.Inject

class CompleteCallImpl @Inject constructor(
    private val acceptCall: AcceptCall,
    private val ringtone: Ringtone,
    private val callAudioFocusManager: CallAudioFocusManager,
    private val muteRemote: MuteRemote,
    private val muteClient: MuteClient,
    private val declineCallibryCall: DeclineCallibryCall,
    private val stopCallibry: StopCallibry,
    private val hideIncomingCallNotification: HideIncomingCallNotification,
    private val setupIncomingCallConnection: SetupIncomingCallConnection,
) : CompleteCall {

    override suspend fun invoke(intercomId: String, callId: Int) {
        ringtone.stop()
        callAudioFocusManager.release()
        TelecomCallManager.destroyCurrent()

        muteRemote(mute = true, callId = callId)
        muteClient(mute = true)

        hideIncomingCallNotification()
        // callId names the Callibry call to decline, and stopCallibry after it takes no id.
        declineCallibryCall(callId = callId)
        stopCallibry()
    }
}
