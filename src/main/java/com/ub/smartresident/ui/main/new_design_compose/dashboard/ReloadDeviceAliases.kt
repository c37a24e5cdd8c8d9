package com.ub.smartresident.ui.main.new_design_compose.dashboard

/** Получает и перезагружает данные об устройствах */
internal suspend fun DashboardViewModel.reloadDeviceAliases(flatId: String) {
    // Any return value is discarded; this call never writes to DashboardState.
    repository.refreshDeviceAliases(flatId)
}
