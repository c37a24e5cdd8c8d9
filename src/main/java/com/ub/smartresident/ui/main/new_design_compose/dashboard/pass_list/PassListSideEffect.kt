package com.ub.smartresident.ui.main.new_design_compose.dashboard.pass_list

/**
 * One-time события списка пропусков.
 */
sealed interface PassListSideEffect {
    data class ShowToast(val message: String) : PassListSideEffect

    data class ShareText(val text: String) : PassListSideEffect
}
