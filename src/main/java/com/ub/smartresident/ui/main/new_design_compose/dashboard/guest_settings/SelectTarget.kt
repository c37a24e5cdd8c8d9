/*
 * Stores the chosen guest pass target; setPinServiceEnabled(false) may later reset it to GUEST.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<GuestSettingsState, GuestSettingsSideEffect>.selectTarget(target: GuestPassTarget) {
    reduce {
        state.copy(selectedTarget = target)
    }
}
