/*
 * Accepts an incoming call by first requiring stored account settings, then asking the Callibry
 * service to answer through an intent, taking audio focus for the call and stopping the ringtone,
 * in that order.
 */
package com.ub.smartresident.call.interactor

import android.content.Context
import com.sollazo.intercom_callibry.CallibryActions
import com.ub.smartresident.call.repository.CallRepository
import com.ub.smartresident.core.utils.CallAudioFocusManager
import com.ub.smartresident.core.utils.Ringtone
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.firstOrNull

class AcceptCallImpl @Inject constructor(
    private val ringtone: Ringtone,
    private val context: Context,
    private val callRepository: CallRepository,
    private val callAudioFocusManager: CallAudioFocusManager,
) : AcceptCall {

    override suspend fun invoke(intercomId: String, callId: Int) {
        // Every failure but a cancellation leaves invoke as the declared CallNotAcceptedByRemote
        // below.
        runCatching {
            // firstOrNull suspends for the first emitted settings, and both an empty flow and a
            // null first value abort here, before the service is asked to answer.
            callRepository.getAccountSettings().firstOrNull()
                ?: throw SetupIncomingCallConnection.AuthCredentialsMissing
            // startService only hands the answer intent to the service, so the answer itself is
            // not awaited.
            context.startService(CallibryActions.createAnswerIntent(context))
            // A throw from this step or the next still surfaces as CallNotAcceptedByRemote, even
            // though the answer intent has already been sent.
            callAudioFocusManager.acquireForCall()
            ringtone.stop()
        }.onFailure {
            // Missing settings and any other failure are reported; a cancellation is not
            if (it !is CancellationException) throw AcceptCall.CallNotAcceptedByRemote
        }
    }
}
