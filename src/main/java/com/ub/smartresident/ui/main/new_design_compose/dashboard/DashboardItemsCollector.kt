package com.ub.smartresident.ui.main.new_design_compose.dashboard

import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.Syntax

/**
 * Per-flat items flow collector.
 *
 * Applies each received list to the state only while
 * `state.selectedFlat.part.id == flatId` still holds; otherwise the
 * value is dropped, so a stream for a previously selected flat cannot
 * overwrite the items of the current one.
 */
class DashboardItemsCollector<T>(
    private val intent: Syntax<DashboardState, DashboardSideEffect>,
    private val flatId: String,
) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        // This is checked on every emission, so lists arriving after a flat switch are dropped. A
        // null flat or part also drops them.
        if (intent.state.selectedFlat?.part?.id == flatId) {
            intent.reduce { state.copy(items = value) }
        }
    }
}
