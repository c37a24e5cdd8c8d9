/*
 * Launches seven concurrent refresh coroutines in the caller's scope for one flat. Some of them
 * also get the Orbit syntax so they can reduce state.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.orbitmvi.orbit.syntax.Syntax

internal fun CoroutineScope.refreshAll(
    viewModel: DashboardViewModel,
    flatId: String,
    syntax: Syntax<DashboardState, DashboardSideEffect>,
): Job {
    launch { refreshFirst(viewModel, flatId, syntax) }
    launch { refreshSecond(viewModel, flatId, syntax) }
    launch { refreshThird(viewModel, flatId) }
    launch { refreshFourth(viewModel, flatId) }
    launch { refreshFifth(viewModel, flatId, syntax) }
    launch { refreshSixth(viewModel, flatId) }
    // Only the drive point job is returned. Cancelling or joining it does not cancel or wait for
    // the six sibling launches.
    return launch { refreshDrivePoint(viewModel.repository, flatId) }
}
