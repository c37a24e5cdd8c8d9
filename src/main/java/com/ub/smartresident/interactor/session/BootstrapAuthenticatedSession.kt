/*
 * Contract for a suspending operation that takes no arguments and returns nothing.
 */
package com.ub.smartresident.interactor.session

interface BootstrapAuthenticatedSession {
    suspend operator fun invoke()
}
