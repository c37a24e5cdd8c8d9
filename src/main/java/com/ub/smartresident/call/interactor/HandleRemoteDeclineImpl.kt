/*
 * Tears down a call the remote side declined. It stops the ringtone, releases audio focus and
 * destroys the current telecom call. It then mutes both remote and client audio, hides the
 * incoming-call notification, declines the callibry call and finally unregisters the incoming
 * connection.
 */
package com.ub.smartresident.call.interactor

import android.content.Context

import com.ub.smartresident.call.interactor.callibry.DeclineCallibryCall
import com.ub.smartresident.call.interactor.callibry.StopCallibry
import com.ub.smartresident.call.telecom.TelecomCallManager
import com.ub.smartresident.core.utils.CallAudioFocusManager
import com.ub.smartresident.core.utils.Ringtone

import javax.inject.Inject

class HandleRemoteDeclineImpl @Inject constructor(
    private val ringtone: Ringtone,
    private val callAudioFocusManager: CallAudioFocusManager,
    private val muteRemote: MuteRemote,
    private val muteClient: MuteClient,
    private val hideIncomingCallNotification: HideIncomingCallNotification,
    private val stopCallibry: StopCallibry,
    private val setupIncomingCallConnection: SetupIncomingCallConnection,
    private val declineCallibryCall: DeclineCallibryCall,
    private val context: Context
) : HandleRemoteDecline {

    /**
     * The steps run in sequence with no try/catch, so an exception from one step skips every later
     * step.
     */
    override suspend fun invoke(callId: Int) {
        ringtone.stop()
        callAudioFocusManager.release()
        TelecomCallManager.destroyCurrent()
        muteRemote(true, callId = callId)
        muteClient(mute = true)
        hideIncomingCallNotification()
        declineCallibryCall(callId)
        setupIncomingCallConnection.unregister()
    }
}
