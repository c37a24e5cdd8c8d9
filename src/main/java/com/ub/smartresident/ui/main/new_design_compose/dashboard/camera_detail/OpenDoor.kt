/*
 * Sends one unlock request through the repository for a single door and logs any exception instead
 * of rethrowing it. In either case it then removes the door's id from openingDoorIds, so the
 * door's opening state ends.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

import timber.log.Timber

internal suspend fun CameraDetailViewModel.openDoor(
    syntax: Syntax<CameraDetailState, CameraDetailSideEffect>,
    door: CameraDoorItem,
) {
    try {
        repository.openLock(door.intercomId, door.lockNumber)
    } catch (e: Exception) {
        Timber.w(e, "openAllDoors failed intercomId=${door.intercomId} lock=${door.lockNumber}")
    } finally {
        // This runs in finally, so the id is removed even when openLock throws; an id that is not
        // present leaves the collection unchanged.
        syntax.reduce { state.copy(openingDoorIds = state.openingDoorIds - door.id) }
    }
}
