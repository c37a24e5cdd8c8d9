/*
 * Toggles the PIN service flag; disabling it also resets the open method to AUTO and the target to
 * GUEST.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<GuestSettingsState, GuestSettingsSideEffect>.setPinServiceEnabled(enabled: Boolean) {
    // An unchanged flag returns early, so repeating false keeps the current method and target
    // selections.
    if (state.isPinServiceEnabled == enabled) return
    reduce {
        if (enabled) {
            state.copy(isPinServiceEnabled = true)
        } else {
            state.copy(
                isPinServiceEnabled = false,
                selectedOpenMethod = GuestPassOpenMethod.AUTO,
                selectedTarget = GuestPassTarget.GUEST,
            )
        }
    }
}
