/*
 * Contract for registering a push token and an HSM token; both calls suspend.
 */
package com.ub.smartresident.utils.notifications

interface CloudMessagingAgent {
    suspend fun registerToken(token: String)
    suspend fun registerHsmToken(token: String)
}
