/*
 * Gets a push token, from Firebase or from the caller for HMS, and hands it on the injected
 * dispatcher to each injected agent, so a failing agent never stops the others.
 */
package com.ub.smartresident.utils.notifications

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CompositeCloudMessagingAgent @Inject constructor(
    @CloudMessaging private val cloudMessagingAgents: Set<@JvmSuppressWildcards CloudMessagingAgent>,
    @CloudMessaging private val dispatcher: CoroutineDispatcher
) {
    suspend fun updateTokenIfNeeded(context: Context?) {
        // Suspends until the Firebase token task finishes; failure resumes with null rather than
        // throwing.
        val token = suspendCoroutine<String?> { continuation ->
            FirebaseMessaging.getInstance().token.addOnSuccessListener {
                continuation.resume(it)
            }.addOnFailureListener {
                continuation.resume(null)
            }
        }

        // Without a token no agent is called.
        if (token != null) {
            withContext(dispatcher) {
                cloudMessagingAgents.forEach {
                    // runCatching swallows this agent's exception and the loop moves on.
                    runCatching {
                        it.registerToken(token)
                    }
                }
            }
        }
    }

    /**
     * Passes the HMS token to every agent.
     */
    suspend fun updateHmsTokenIfNeeded(token: String) {
        withContext(dispatcher) {
            cloudMessagingAgents.forEach {
                // Errors are swallowed per agent here too.
                runCatching {
                    it.registerHsmToken(token)
                }
            }
        }
    }
}
