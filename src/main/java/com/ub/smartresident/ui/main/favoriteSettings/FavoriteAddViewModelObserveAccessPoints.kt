/*
 * Copies every list the flow emits into the access point state, marked filtered, but only while
 * the selected flat still has the id given as myFlatId.
 */
package com.ub.smartresident.ui.main.favoriteSettings

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import org.orbitmvi.orbit.syntax.Syntax

private suspend fun <T : Any> Syntax<FavoriteAddState, Any>.observeAccessPoints(
    flow: Flow<List<T>>,
    myFlatId: String
) {
    try {
        flow.collect { allPoints ->
            val currentFlatId = state.selectedFlat?.part?.id
            // A null or different selected flat drops the emission, so lists meant for another
            // flat never reach this state.
            if (currentFlatId == myFlatId) {
                reduce {
                    state.copy(
                        accessPoints = state.accessPoints.copy(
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
