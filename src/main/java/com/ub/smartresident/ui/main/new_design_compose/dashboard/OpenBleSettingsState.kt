/*
 * Flags the BLE settings page as shown in the dashboard state.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<DashboardState, DashboardSideEffect>.openBleSettingsState() {
    reduce {
        // copy leaves every other field as it was.
        state.copy(
            showBleSettings = true
        )
    }
}
