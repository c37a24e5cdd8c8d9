package com.ub.smartresident.call.interactor

import android.content.Context
import com.sollazo.intercom_callibry.CallibryActions
import com.ub.smartresident.call.repository.CallRepository
import com.ub.smartresident.core.utils.CallAudioFocusManager
import com.ub.smartresident.core.utils.Ringtone
import java.util.NoSuchElementException
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class AcceptCallImpl @Inject constructor(
    private val ringtone: Ringtone,
    private val context: Context,
    private val callRepository: CallRepository,
    private val callAudioFocusManager: CallAudioFocusManager,
) : AcceptCall {

    override suspend fun invoke(intercomId: String, callId: Int) {
        // runCatching keeps invoke from throwing, except for the rethrown NoSuchElementException
        // below.
        runCatching {
            // Settings are checked first, so no answer intent is sent without account settings.
            callRepository.getAccountSettings().firstOrNull()
                ?: throw SetupIncomingCallConnection.AuthCredentialsMissing
            context.startService(CallibryActions.createAnswerIntent(context))
            // Audio focus is taken for the call before the ringtone stops.
            callAudioFocusManager.acquireForCall()
            ringtone.stop()
        }.onFailure {
            // Only a missing element is reported; other failures are ignored
            if (it is NoSuchElementException) throw AcceptCall.CallNotAcceptedByRemote
        }
    }
}
