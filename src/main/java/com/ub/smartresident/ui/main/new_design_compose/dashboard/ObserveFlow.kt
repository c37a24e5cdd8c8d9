package com.ub.smartresident.ui.main.new_design_compose.dashboard

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import org.orbitmvi.orbit.syntax.Syntax

/** Collects [flow] into the data picked by [getState] and stores it via [copyState]. On a failure other
 *  than cancellation, posts [DashboardSideEffect.ShowError] with [errorMessage] if [flatId] is still selected. */
private suspend fun <DItem : Any> Syntax<DashboardState, DashboardSideEffect>.observeFlow(
    flow: Flow<List<DItem>>,
    flatId: String,
    getState: DashboardState.() -> PaginatedData<DItem>,
    copyState: (DashboardState, PaginatedData<DItem>) -> DashboardState,
    errorMessage: String?
) {
    // CancellationException is an Exception, so its catch must stay first; otherwise cancelling
    // would post an error.
    try {
        // Emissions arriving after the user switched flats are dropped, so they never overwrite
        // another flat's items.
        flow.collect { items ->
            if (state.selectedFlat?.part?.id == flatId) reduce { copyState(state, state.getState().copy(items = items)) }
        }
    } catch (e: CancellationException) {
        // Cancellation ends the observation without an error.
    } catch (e: Exception) {
        if (state.selectedFlat?.part?.id == flatId && errorMessage != null) postSideEffect(DashboardSideEffect.ShowError(errorMessage))
    }
}
