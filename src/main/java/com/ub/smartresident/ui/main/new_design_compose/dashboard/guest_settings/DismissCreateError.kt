/*
 * Clears the creation-error flag in guest settings state, reducing only when the flag is currently
 * set.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<GuestSettingsState, GuestSettingsSideEffect>.dismissCreateError() {
    if (state.isCreateError) {
        reduce {
            state.copy(isCreateError = false)
        }
    }
}
