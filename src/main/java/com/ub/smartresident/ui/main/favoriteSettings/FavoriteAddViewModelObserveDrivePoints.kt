/*
 * Writes every drive point list the flow emits into state, marked filtered, as long as the
 * selected flat still has the id myFlatId.
 */
package com.ub.smartresident.ui.main.favoriteSettings

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import org.orbitmvi.orbit.syntax.Syntax

private suspend fun <T : Any> Syntax<FavoriteAddState, Any>.observeDrivePoints(
    flow: Flow<List<T>>,
    myFlatId: String
) {
    try {
        flow.collect { allPoints ->
            val currentFlatId = state.selectedFlat?.part?.id
            // State is read inside collect, so the flat is checked at each emission and a later
            // flat switch stops further updates.
            if (currentFlatId == myFlatId) {
                reduce {
                    state.copy(
                        drivePoints = state.drivePoints.copy(
                            list = allPoints,
                            isFiltered = true
                        )
                    )
                }
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Errors from the flow are ignored
    }
}
