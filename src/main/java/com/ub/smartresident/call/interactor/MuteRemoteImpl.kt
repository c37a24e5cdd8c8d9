/*
 * Asks the call service to mute or unmute by starting it with a mute intent. Stored account
 * settings must exist first.
 */
package com.ub.smartresident.call.interactor

import android.content.Context
import com.sollazo.intercom_callibry.CallibryActions
import com.ub.smartresident.call.repository.CallRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class MuteRemoteImpl @Inject constructor(
    private val context: Context,
    private val callRepository: CallRepository
) : MuteRemote {

    override suspend fun invoke(mute: Boolean, callId: Int) {
        // The first emitted settings value gates the request: a null result throws
        // AuthCredentialsMissing, and no intent is sent.
        val credentials = callRepository
            .getAccountSettings()
            .firstOrNull()
            ?: throw SetupIncomingCallConnection.AuthCredentialsMissing

        context.startService(
            CallibryActions.createMuteIntent(context, mute)
        )
    }
}
