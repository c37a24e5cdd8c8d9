/*
 * Fetches the services available for a flat and writes them into the dashboard state only if that
 * flat is still the selected one.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

/** Получает и перезагружает данные о услугах */
internal suspend fun DashboardViewModel.reloadServices(flatId: String, syntax: Syntax<DashboardState, DashboardSideEffect>) {
    val services = repository.getAvailableServices(flatId)
    // The check runs after the suspending fetch, so results for a flat that was deselected in the
    // meantime are discarded.
    if (syntax.state.selectedFlat?.part?.id == flatId) {
        syntax.reduce { state.copy(availableServices = services) }
    }
}
