package com.ub.smartresident.ui.main.new_design_compose.dashboard

/** Получает и перезагружает данные о точках доступа */
internal suspend fun DashboardViewModel.reloadAccessPoints(flatId: String) {
    // Any return value is discarded; this call never writes to DashboardState.
    repository.refreshAccessPoints(flatId, "accessPoint")
}
