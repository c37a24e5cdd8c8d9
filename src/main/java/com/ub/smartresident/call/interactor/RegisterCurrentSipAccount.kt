/*
 * Declares the suspending step that IsCallServiceRegistrationOperableImpl runs after the SIP stack
 * starts.
 */
package com.ub.smartresident.call.interactor

interface RegisterCurrentSipAccount {
    suspend operator fun invoke()
}
