package com.ub.smartresident.call

import com.ub.smartresident.call.model.Call
import com.ub.smartresident.call.model.Caller
import com.ub.smartresident.call.model.Cameras
import com.ub.smartresident.call.model.Intercom
import ru.telvolin.lib.base.presentation.mvvm.UiState

/**
 * Data states have internal constructors, so only this module creates them.
 */
sealed class CallState : UiState {
    object Idle : CallState()

    data class Accepting internal constructor(
        val caller: Caller,
        val call: Call,
        val intercom: Intercom,
        internal val timestampMillis: Long,
    ) : CallState()

    object Declining : CallState()

    object CompleteCallState : CallState()

    object Initialized : CallState()

    object Invite : CallState()

    object IgnoreCallState : CallState()

    object Unregister : CallState()

    /**
     * timestampMillis takes part in equals, so two states that differ only in timestamp are
     * unequal.
     */
    data class IncomingCall internal constructor(
        val caller: Caller,
        val call: Call,
        val intercom: Intercom,
        val isPermissionGranted: Boolean,
        internal val timestampMillis: Long,
        val cameras: Cameras?,
    ) : CallState()

    /**
     * Microphone and speakers start enabled unless set otherwise.
     */
    data class OngoingCall internal constructor(
        val caller: Caller,
        val call: Call,
        val microphoneEnabled: Boolean = true,
        val speakersEnabled: Boolean = true,
        internal val timestampMillis: Long,
    ) : CallState()
}
