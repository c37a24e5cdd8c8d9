/*
 * Callbacks from a PTT task: start, finish, seconds left in MESSAGE mode, and errors.
 */
package com.zentarix.sdk.ptt

@Deprecated("Use `VoiceMessageRecorder` instead.", level = DeprecationLevel.WARNING)
interface PttView {
    fun onPttStarted()
    fun onPttFinished(interruptedManually: Boolean, mode: PttMode)
    fun updateCounter(secondsToDisconnect: Int)
    fun showError()
}
