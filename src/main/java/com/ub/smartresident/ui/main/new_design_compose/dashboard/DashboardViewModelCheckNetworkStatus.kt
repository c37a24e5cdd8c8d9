package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<DashboardState, DashboardSideEffect>.checkNetworkStatus(
    isVpnActive: Boolean,
    hasInternet: Boolean
    ) {
    reduce {
        // isNoInternet stores the inverse of hasInternet; the VPN flag is set independently of it.
        state.copy(isVpnActive = isVpnActive,  isNoInternet = !hasInternet)
    }
}
