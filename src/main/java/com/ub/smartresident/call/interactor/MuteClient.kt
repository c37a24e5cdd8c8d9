/*
 * Declares a suspending action that takes a flag to mute or unmute.
 */
package com.ub.smartresident.call.interactor

interface MuteClient {
    suspend operator fun invoke(mute: Boolean)
}
