/*
 * Records the chosen guest pass duration in state, replacing any earlier selection without
 * validation.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<GuestSettingsState, GuestSettingsSideEffect>.selectDuration(duration: GuestPassDuration) {
    reduce {
        state.copy(selectedDuration = duration)
    }
}
