package com.ub.smartresident.ui.main.new_design_compose.dashboard.call_settings

/**
 * One-time события настроек звонков.
 */
sealed interface CallSettingsSideEffect {
    data class ShowToast(val message: String) : CallSettingsSideEffect

    data object GoBack : CallSettingsSideEffect
}
