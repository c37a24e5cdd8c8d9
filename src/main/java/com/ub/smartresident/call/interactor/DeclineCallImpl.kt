package com.ub.smartresident.call.interactor

import android.content.Context
import com.ub.smartresident.call.interactor.callibry.DeclineCallibryCall
import com.ub.smartresident.call.interactor.callibry.StopCallibry
import com.ub.smartresident.call.telecom.TelecomCallManager
import com.ub.smartresident.core.utils.CallAudioFocusManager
import com.ub.smartresident.core.utils.Ringtone
import javax.inject.Inject

class DeclineCallImpl @Inject constructor(
    private val acceptCall: AcceptCall,
    private val ringtone: Ringtone,
    private val callAudioFocusManager: CallAudioFocusManager,
    private val muteRemote: MuteRemote,
    private val muteClient: MuteClient,
    private val declineCallibryCall: DeclineCallibryCall,
    private val stopCallibry: StopCallibry,
    private val hideIncomingCallNotification: HideIncomingCallNotification,
    private val isPermissionGranted: IsPermissionGranted,
    private val ignoreCall: IgnoreCall,
    private val context: Context,
    private val setupIncomingCallConnection: SetupIncomingCallConnection,
) : DeclineCall {

    override suspend fun invoke(intercomId: String, callId: Int, sessionId: String) {
        // Without the microphone permission no call was taken up, so the call is ignored instead.
        if (!isPermissionGranted()) {
            ignoreCall(intercomId, callId, sessionId, sendApi = true)
            return
        }
        ringtone.stop()
        callAudioFocusManager.release()
        TelecomCallManager.destroyCurrent()

        muteRemote(mute = true, callId = callId)
        muteClient(mute = true)

        hideIncomingCallNotification()
        declineCallibryCall(callId = callId)
        stopCallibry()
        setupIncomingCallConnection.unregister()
    }
}
