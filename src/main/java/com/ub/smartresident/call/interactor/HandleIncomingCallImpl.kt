/*
 * Decides whether to accept an incoming call and, if so, presents it. Each invocation first stores
 * its wake-up time in the call repository and then asks whether another call is running. If either
 * check answers true, the result is null. Otherwise it sets up the incoming connection and shows a
 * heads-up notification carrying the caller, cameras and call. It then hands the caller to the
 * telecom incoming-call step, where a failure is only logged.
 */
package com.ub.smartresident.call.interactor

import com.ub.smartresident.call.model.Call
import com.ub.smartresident.call.model.Caller
import com.ub.smartresident.call.model.Cameras
import com.ub.smartresident.call.repository.CallRepository
import com.ub.smartresident.core.messaging.model.Message
import com.ub.smartresident.core.utils.ConnectivityManager
import com.ub.smartresident.core.utils.GetNowMillis
import com.ub.smartresident.core.utils.Logger
import com.ub.smartresident.core.utils.Ringtone

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class HandleIncomingCallImpl @Inject constructor(
    private val connectivityManager: ConnectivityManager,
    private val callRepository: CallRepository,
    private val setupIncomingCallConnection: SetupIncomingCallConnection,
    private val getNowMillis: GetNowMillis,
    private val hasAnotherCallRunning: HasAnotherCallRunning,
    private val showIncomingCallNotification: ShowIncomingCallNotification,
    private val showTelecomIncomingCall: ShowTelecomIncomingCall,
    private val ringtone: Ringtone,
    private val logger: Logger
) : HandleIncomingCall {

    /**
     * Returns Unit without reading the message or calling any dependency.
     */
    @Deprecated("")
    override suspend fun invoke(message: Message) = Unit

    /**
     * Returns null when either the spam check or the another-call check reports true; otherwise
     * it returns the call set up below.
     */
    override suspend fun invoke(
        caller: Caller,
        callTimestampMillis: Long,
        cameras: Cameras
    ): Call? {
        val now = getNowMillis()
        // Because || short-circuits, the wake-up time is stored before the busy check, and the
        // busy check runs only when the spam check returns false.
        if (checkCallSpam(now) || checkAnotherCallRunning()) return null

        val call = setupIncomingCallConnection()

        // The notification is shown before the telecom step, so it is already posted if that step
        // throws.
        showIncomingCallNotification(
            caller = caller,
            headsUp = true,
            cameras = cameras,
            call = call
        )

        // Any Throwable from the telecom step is logged and swallowed, so the call set up above is
        // still returned.
        try {
            showTelecomIncomingCall(caller = caller, cameras = cameras)
        } catch (e: Throwable) {
            logger.d("INCOMING_CALL", "Telecom incoming call failed: ${e.message}")
        }
        return call
    }

    /**
     * Returns true, meaning the connection is insufficient, when isConnectedFast is false, after
     * logging the quality and the network type.
     */
    private fun checkConnectionQuality(): Boolean {
        val isConnectedFast = connectivityManager.isConnectedFast()

        logger.d(
            "INCOMING_CALL",
            "Receive wake_up push notification, connection quality: "
                    + (if (isConnectedFast) "high" else "low")
                    + " networkType: ${connectivityManager.getNetworkType()}"
        )

        if (!isConnectedFast) {
            logger.d("INCOMING_CALL", "Insufficient connection quality")
            return true
        }
        return false
    }

    private suspend fun checkCallSpam(wakeUpPushMillis: Long): Boolean {
        // Records the current wake-up push time; never reports the call as spam.
        val lastWakeUpPushMillis = callRepository.getLastWakeUpPushMillis().first()
        // Overwrites the stored time, so the next invocation reads this push's time.
        callRepository.setLastWakeUpPushMillis(wakeUpPushMillis)
        return false
    }

    private fun checkCallExpired(now: Long, callTimestampMillis: Long): Boolean {
        // A call older than callExpirationMillis since its push timestamp counts as expired.
        if (now - callTimestampMillis > callExpirationMillis) {
            logger.d(
                "INCOMING_CALL",
                "Call expired, callTimestampMillis: $callTimestampMillis now: $now"
            )
            return true
        }
        return false
    }

    private suspend fun checkAnotherCallRunning(): Boolean {
        // Abort if already in call.
        if (hasAnotherCallRunning()) {
            logger.d("INCOMING_CALL", "There's already a call running")
            return true
        }
        return false
    }

    companion object {
        /**
         * 60 seconds and 30 seconds expressed in milliseconds, 60000 and 30000.
         */
        private val pushDebounceMillis = TimeUnit.SECONDS.toMillis(60)
        private val callExpirationMillis = TimeUnit.SECONDS.toMillis(30)
    }
}
