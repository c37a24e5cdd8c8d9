/*
 * Opens one door lock through the view model's repository and reports the outcome as a ShowMessage
 * side effect. The door id stays in openingDoorIds from before the call until the finally block,
 * so a true result, a false result and an exception all clear it.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax
import timber.log.Timber

internal class OpenDoorHandler(
    private val door: CameraDoorItem,
    private val viewModel: CameraDetailViewModel,
) {
    suspend operator fun invoke(syntax: Syntax<CameraDetailState, CameraDetailSideEffect>) = with(syntax) {
        // A second tap while this door's request is still in flight returns without calling
        // openLock again.
        if (door.id in state.openingDoorIds) return@with
        if (door.isPermanentlyOpen) {
            postSideEffect(CameraDetailSideEffect.ShowMessage("Дверь постоянно открыта"))
            return@with
        }

        reduce { state.copy(openingDoorIds = state.openingDoorIds + door.id) }
        try {
            val success = viewModel.repository.openLock(door.intercomId, door.lockNumber)
            if (success) {
                postSideEffect(CameraDetailSideEffect.ShowMessage("Дверь открыта", ToastKind.SUCCESS))
            } else {
                postSideEffect(CameraDetailSideEffect.ShowMessage("Не удалось открыть дверь", ToastKind.WARNING))
            }
        } catch (e: Exception) {
            Timber.w(e, "openDoor failed intercomId=${door.intercomId} lock=${door.lockNumber}")
            postSideEffect(CameraDetailSideEffect.ShowMessage("Не удалось открыть дверь", ToastKind.WARNING))
        } finally {
            reduce { state.copy(openingDoorIds = state.openingDoorIds - door.id) }
        }
    }
}
