/*
 * Reducer over an Orbit intent context that returns its state with cameras replaced by the held
 * data, flagged loaded.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import com.ub.smartresident.data.model.CameraItem

import org.orbitmvi.orbit.syntax.IntentContext

class MarkPaginatedLoadedReducer(
    private val data: PaginatedData<CameraItem>,
) : (IntentContext<DashboardState>) -> DashboardState {
    override fun invoke(ctx: IntentContext<DashboardState>): DashboardState {
        // copy leaves the held data untouched; only the returned state carries the flag.
        val updated = data.copy(isLoaded = true)
        return ctx.state.copy(cameras = updated)
    }
}
