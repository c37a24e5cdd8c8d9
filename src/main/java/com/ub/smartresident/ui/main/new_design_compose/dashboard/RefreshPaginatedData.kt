package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

/** Calls [refresh], then marks the data picked by [getState] as loaded, whether the refresh succeeded
 *  or failed. Skips when the selected flat changed meanwhile. */
private suspend fun <DItem : Any> Syntax<DashboardState, DashboardSideEffect>.refreshPaginatedData(
    flatId: String,
    getState: DashboardState.() -> PaginatedData<DItem>,
    copyState: (DashboardState, PaginatedData<DItem>) -> DashboardState,
    refresh: suspend () -> Unit
) {
    try {
        refresh()
        if (state.selectedFlat?.part?.id == flatId) {
            // State is re-read after refresh, so items collected meanwhile are kept.
            val data = state.getState()
            reduce { copyState(state, data.copy(isLoaded = true)) }
        }
    } catch (e: Exception) {
        // A failed refresh still counts as loaded, so the screen stops waiting.
        if (state.selectedFlat?.part?.id == flatId) {
            val data = state.getState()
            reduce { copyState(state, data.copy(isLoaded = true)) }
        }
    }
}
