/*
 * Hides BLE settings by clearing showBleSettings, keeping other dashboard state unchanged.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<DashboardState, DashboardSideEffect>.closeBleSettings() {
    reduce {
        state.copy(showBleSettings = false)
    }
}
