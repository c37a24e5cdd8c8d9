/*
 * Closed set of one-off BLE settings events: go back, show an error message, or start BLE with its
 * key, config and hands-free flag.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.ble_settings

sealed interface BleSettingsSideEffect {
    data object GoBack : BleSettingsSideEffect
    data class ShowError(val message: String) : BleSettingsSideEffect
    data class InitBle(val key: String, val config: String, val handsFree: Boolean) : BleSettingsSideEffect
}
