/*
 * Suspending contract, taking no arguments, for removing the incoming-call notification.
 */
package com.ub.smartresident.call.interactor

interface HideIncomingCallNotification {

    suspend operator fun invoke()
}
