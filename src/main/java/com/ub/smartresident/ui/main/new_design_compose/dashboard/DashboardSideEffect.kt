/*
 * One-shot events the dashboard asks its screen to handle. Toasts default to the SUCCESS kind and
 * errors to WARNING, so callers pass a kind only to override it.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.ToastKind

sealed interface DashboardSideEffect {
    data class ShowToast(val message: String, val kind: ToastKind = ToastKind.SUCCESS) : DashboardSideEffect
    data class ShowError(val message: String, val kind: ToastKind = ToastKind.WARNING) : DashboardSideEffect
    data object ShowUpdateApp : DashboardSideEffect
    data object ShowOnboarding : DashboardSideEffect
    data class InitBle(
        val key: String,
        val config: String,
        val handsFree: Boolean = true,
    ) : DashboardSideEffect
}
