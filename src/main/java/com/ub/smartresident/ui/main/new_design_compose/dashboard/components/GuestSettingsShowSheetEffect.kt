/*
 * Keeps the created-pass bottom sheet in step with the guest settings state, suspending while the
 * sheet animates open or closed.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State

import com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings.GuestSettingsState

internal class GuestSettingsShowSheetEffect(
    private val createdSheetState: ModalBottomSheetState,
    private val stateDelegate: State<GuestSettingsState>

) {
    // Shows the created-pass sheet while a created pass exists, hides it otherwise.
    suspend fun execute(
    ) {
        // The state is read once, so a change made during the animation is not seen by this run.
        val state = stateDelegate.value
        if (state.createdPass != null) {
            createdSheetState.show()
        } else {
            createdSheetState.hide()
        }
    }
}
