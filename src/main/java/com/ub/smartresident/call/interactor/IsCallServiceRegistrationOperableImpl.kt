/*
 * Reports whether the call service is usable by waiting for the SIP stack's started event and then
 * registering the current account. The answer is true only if both finish within five seconds, and
 * false on timeout or any failure.
 */
package com.ub.smartresident.call.interactor

import android.content.Context
import com.ub.smartresident.call.service.PjEvent
import com.ub.smartresident.core.utils.Logger
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class IsCallServiceRegistrationOperableImpl @Inject constructor(
    private val context: Context,
    private val registerCurrentSipAccount: RegisterCurrentSipAccount,
    @CallibryEvents private val events: Flow<PjEvent>,
    private val logger: Logger
) : IsCallServiceRegistrationOperable {

    companion object {
        private const val registrationAwaitMillis: Long = 5_000
    }

    override suspend fun invoke(): Boolean {
        return try {
            coroutineScope {
                // Watchdog child: when it throws, the whole coroutineScope fails, the wait below
                // is cancelled, and that exception is caught as false.
                val deferredException = launch {
                    delay(registrationAwaitMillis)
                    throw Exception()
                }

                // If the flow ends without this event, first throws, and the result is false.
                events
                    .filterIsInstance<PjEvent.PjSipStarted>()
                    .first()

                registerCurrentSipAccount.invoke()
                // This cancel is required, because otherwise coroutineScope would wait for the
                // watchdog and fail even after success.
                deferredException.cancel()
                true
            }
        } catch (ce: CancellationException) {
            // Rethrown so that cancelling the caller still propagates instead of reading as false.
            throw ce
        } catch (tr: Throwable) {
            false
        }
    }
}
