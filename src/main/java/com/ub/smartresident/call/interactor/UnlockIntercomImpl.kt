package com.ub.smartresident.call.interactor

import android.content.Context
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import com.ub.smartresident.call.repository.CallRepositoryImpl
import javax.inject.Inject

class UnlockIntercomImpl @Inject constructor(
    private val context: Context,
    private val remoteCallApi: CallRepositoryImpl.RemoteCallApi,
    private val acceptCall: AcceptCall,
    private val stopCallSession: StopCallSession,
    private val declineCall: DeclineCall,
    private val setupIncomingCallConnection: SetupIncomingCallConnection,
) : UnlockIntercom {

    /**
     * Opens the intercom's lock within the call session; a failed request is only logged, so the
     * call flow goes on.
     */
    override suspend fun invoke(
        intercomId: String,
        isOngoingCall: Boolean,
        callId: Int,
        sessionId: String?,
    ) {
        try {
            remoteCallApi.unlock(intercomId, sessionId.orEmpty())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("INCOMING_CALL", "Unlock intercom $intercomId failed", e)
        }
    }
}
