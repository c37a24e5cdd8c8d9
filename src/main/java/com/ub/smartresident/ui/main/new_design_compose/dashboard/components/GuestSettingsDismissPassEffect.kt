/*
 * Runs as a suspend step that compares the created-pass sheet's visibility with the guest settings
 * state, and asks the view model to drop the pass when the two disagree.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State

import com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings.GuestSettingsState
import com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings.GuestSettingsViewModel

internal class GuestSettingsDismissPassEffect(
    private val createdSheetState: ModalBottomSheetState,
    private val viewModel: GuestSettingsViewModel,
    private val stateDelegate: State<GuestSettingsState>
) {
    // Clears the created pass once its sheet has been closed.
    suspend fun execute(
    ) {
        val state = stateDelegate.value
        // Both conditions are needed: if the sheet is still visible or there is no pass, the state
        // is left untouched.
        if (!createdSheetState.isVisible && state.createdPass != null) {
            viewModel.dismissCreatedPass()
        }
    }
}
