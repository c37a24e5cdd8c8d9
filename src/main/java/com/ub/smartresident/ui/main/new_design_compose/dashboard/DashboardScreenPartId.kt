/*
 * Returns the selected flat's part id from current state, or null when either is unset.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

internal suspend fun DashboardViewModel.dashboardScreenPartId(): String? =
    container.stateFlow.value.selectedFlat?.part?.id
