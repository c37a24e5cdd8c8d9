/*
 * Copies drive access points from a flow into dashboard state for one flat, and turns a collection
 * failure into an error side effect.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import com.ub.smartresident.data.model.AccessPointItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<DashboardState, DashboardSideEffect>.observeDrivePoints(
    flow: Flow<List<AccessPointItem>>,
    flatId: String,
    errorMessage: String?,
) {
    try {
        flow.collect { items ->
            if (state.selectedFlat?.part?.id != flatId) return@collect
            // isLoaded only moves from false to true: a non-empty list sets it, while an empty
            // list keeps the old value, so false with [] stays false.
            reduce { state.copy(drivePoints = state.drivePoints.copy(items = items, isLoaded = state.drivePoints.isLoaded || items.isNotEmpty())) }
        }
    } catch (ce: CancellationException) {
        // Cancellation ends the observation without reporting an error
    } catch (e: Exception) {
        // A null message, or a flat no longer selected, suppresses the error.
        if (state.selectedFlat?.part?.id == flatId && errorMessage != null) {
            postSideEffect(DashboardSideEffect.ShowError(errorMessage))
        }
    }
}
