/*
 * Copies the given worker flag into dashboard state through an Orbit reduce.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<DashboardState, DashboardSideEffect>.checkWorkerRole(
    isWorker: Boolean
) {
    reduce { state.copy(isWorker = isWorker) }
}
