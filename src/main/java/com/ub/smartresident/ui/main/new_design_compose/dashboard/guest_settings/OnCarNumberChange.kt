package com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<GuestSettingsState, GuestSettingsSideEffect>.onCarNumberChange(value: String) {
    reduce {
        // Every edit resets carNumberError to null, even when the value is unchanged.
        state.copy(carNumber = value, carNumberError = null)
    }
}
