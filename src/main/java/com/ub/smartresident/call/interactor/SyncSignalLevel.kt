/*
 * Contract for a suspendable signal-level sync with no arguments or result.
 */
package com.ub.smartresident.call.interactor

interface SyncSignalLevel {
    suspend operator fun invoke()
}
