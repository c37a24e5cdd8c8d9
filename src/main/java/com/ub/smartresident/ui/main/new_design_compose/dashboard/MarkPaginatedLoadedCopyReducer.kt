/*
 * Turns the held camera data into a reducer result: the context's state with cameras set to that
 * data, marked isLoaded = true.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import com.ub.smartresident.data.model.CameraItem

/**
 * Reducer that marks the camera data as loaded.
 */
class MarkPaginatedLoadedCopyReducer(private val data: PaginatedData<CameraItem>) : (org.orbitmvi.orbit.syntax.IntentContext<DashboardState>) -> DashboardState {
    override fun invoke(ctx: org.orbitmvi.orbit.syntax.IntentContext<DashboardState>): DashboardState {
        val updated = data.copy(isLoaded = true)
        // The state's existing cameras, items included, are replaced outright.
        return ctx.state.copy(cameras = updated)
    }
}
