package com.ub.smartresident.ui.main.new_design_compose.dashboard

import kotlinx.coroutines.flow.Flow

/**
 * Collects items for the given flat into the paginated part of the state selected by [getState] and [copyState].
 */
internal fun <T : Any> DashboardViewModel.observePaginatedData(
    flow: Flow<List<T>>,
    flatId: String,
    getState: (DashboardState) -> PaginatedData<T>,
    copyState: (DashboardState, PaginatedData<T>) -> DashboardState,
) {
    observeFlow(flow, flatId) { state, items ->
        val paginatedData = getState(state)
        // isLoaded only turns true. A later empty list keeps it set, so [a, b] followed by []
        // stays loaded.
        copyState(
            state,
            paginatedData.copy(
                items = items,
                isLoaded = paginatedData.isLoaded || items.isNotEmpty()
            )
        )
    }
}
