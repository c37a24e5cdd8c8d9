/*
 * Mirrors each camera list from the flow into the state's camera list, marked filtered, only while
 * the selected flat's id equals myFlatId.
 */
package com.ub.smartresident.ui.main.favoriteSettings

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import org.orbitmvi.orbit.syntax.Syntax

private suspend fun <T : Any> Syntax<FavoriteAddState, Any>.observeCameras(
    flow: Flow<List<T>>,
    myFlatId: String
) {
    try {
        flow.collect { allCameras ->
            val currentFlatId = state.selectedFlat?.part?.id
            if (currentFlatId == myFlatId) {
                reduce {
                    state.copy(cameras = state.cameras.copy(list = allCameras, isFiltered = true))
                }
            }
        }
    } catch (e: CancellationException) {
        // Rethrowing cancellation lets collection stop when its scope ends instead of being
        // swallowed below.
        throw e
    } catch (e: Exception) {
        // Errors from the flow are ignored
    }
}
