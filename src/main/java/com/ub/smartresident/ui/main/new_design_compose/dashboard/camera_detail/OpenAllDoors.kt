/*
 * Starts one coroutine per door in the caller's scope and returns without waiting for them; each
 * coroutine runs openDoor, which removes that door's id from openingDoorIds.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.orbitmvi.orbit.syntax.Syntax

/**
 * Открывает все двери параллельно, каждую в отдельной корутине.
 */
internal fun CameraDetailViewModel.openAllDoors(
    scope: CoroutineScope,
    syntax: Syntax<CameraDetailState, CameraDetailSideEffect>,
    doors: List<CameraDoorItem>,
) {
    for (door in doors) {
        // Exceptions from openLock are caught inside openDoor, so one failing lock does not cancel
        // the other doors' coroutines.
        scope.launch { openDoor(syntax, door) }
    }
}
