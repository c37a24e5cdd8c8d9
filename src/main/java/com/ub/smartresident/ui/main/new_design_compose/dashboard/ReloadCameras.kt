package com.ub.smartresident.ui.main.new_design_compose.dashboard

/** Получает и перезагружает данные о камерах */
internal suspend fun DashboardViewModel.reloadCameras(flatId: String) {
    // Any return value is discarded; this call never writes to DashboardState.
    repository.refreshCameras(flatId)
}
