/*
 * Collects a list flow and merges each emitted list into state through onItems, but only while the
 * given flat is still the selected one.
 */
package com.ub.smartresident.ui.main.favoriteSettings

import kotlinx.coroutines.flow.Flow
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun <T> Syntax<FavoriteAddState, Nothing>.observeList(flow: Flow<List<T>>, flatId: String, onItems: (FavoriteAddState, List<T>) -> FavoriteAddState) {
    try {
        flow.collect(ObserveListCollector(this, flatId, onItems))
    } catch (e: Exception) {
        // Errors from the source flow are ignored.
    }
}
