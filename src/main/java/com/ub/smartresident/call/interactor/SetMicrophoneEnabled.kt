/*
 * Declares a suspending microphone toggle that takes the desired state and returns a Boolean.
 */
package com.ub.smartresident.call.interactor

interface SetMicrophoneEnabled {
    suspend operator fun invoke(enabled: Boolean): Boolean
}
