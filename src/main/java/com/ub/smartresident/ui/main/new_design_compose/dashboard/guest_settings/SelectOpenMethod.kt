package com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<GuestSettingsState, GuestSettingsSideEffect>.selectOpenMethod(method: GuestPassOpenMethod) {
    reduce {
        // The chosen open method is stored in the selectedOpenMethod field.
        state.copy(selectedOpenMethod = method)
    }
}
