package com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<GuestSettingsState, GuestSettingsSideEffect>.dismissCreatedPass() {
    // A no-op without a pass; otherwise the end text clears with it.
    if (state.createdPass != null) {
        reduce {
            state.copy(
                createdPass = null,
                createdPassEndText = null,
            )
        }
    }
}
