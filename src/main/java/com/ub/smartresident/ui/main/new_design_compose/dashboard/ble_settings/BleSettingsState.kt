/*
 * Holds an optional BLE key, null by default, and a permission flag that defaults to true.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.ble_settings

import com.ub.smartresident.data.model.BleKey

data class BleSettingsState(
    val bleKey: BleKey? = null,
    val hasPermissions: Boolean = true,
)
