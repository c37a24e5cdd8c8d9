package com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings

/**
 * One-time события настроек гостевого доступа.
 */
interface GuestSettingsSideEffect {
    data class ShowToast(val message: String) : GuestSettingsSideEffect

    data class SharePass(val text: String) : GuestSettingsSideEffect

    data object GoBack : GuestSettingsSideEffect

    data object Close : GuestSettingsSideEffect
}
