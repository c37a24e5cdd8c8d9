/*
 * Flips the microphone and emits the ongoing call state with the result.
 */
package com.ub.smartresident.call

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CallState>.toggleMicrophoneFlow(
    state: CallState.OngoingCall,
    feature: CallFeature
) {
    val result = feature.setMicrophoneEnabled(
        !state.microphoneEnabled
    )
    // Stores the returned value rather than the requested one, so asking for true and getting
    // false stores false.
    emit(
        state.copy(
            microphoneEnabled = result
        )
    )
}
