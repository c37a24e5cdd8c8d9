/*
 * Copies each emitted camera list into the dashboard state while the given flat stays selected; a
 * failure posts an error only if that flat is still selected.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import java.util.concurrent.CancellationException

import com.ub.smartresident.data.model.CameraItem

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<DashboardState, DashboardSideEffect>.observePaginatedCameras(
    flow: kotlinx.coroutines.flow.Flow<List<CameraItem>>,
    flatId: String,
    errorMessage: String?
) {
    try {
        flow.collect { cameras ->
            if (state.selectedFlat?.part?.id == flatId) {
                reduce {
                    // isLoaded never goes back to false: false with an empty list stays false, and
                    // any non-empty list sets it true.
                    val cameraData = state.cameras.copy(
                        items = cameras,
                        isLoaded = state.cameras.isLoaded || cameras.isNotEmpty()
                    )
                    state.copy(cameras = cameraData)
                }
            }
        }
    } catch (e: CancellationException) {
        // Observation stops without an error
    } catch (e: Exception) {
        if (state.selectedFlat?.part?.id == flatId) {
            errorMessage?.let { postSideEffect(DashboardSideEffect.ShowError(it)) }
        }
    }
}
