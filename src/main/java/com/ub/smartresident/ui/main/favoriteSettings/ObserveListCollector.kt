/*
 * Flow collector that turns each emitted list into a state reduction, guarded by the flat id it
 * was created with.
 */
package com.ub.smartresident.ui.main.favoriteSettings

import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.Syntax

internal class ObserveListCollector<T>(private val syntax: Syntax<FavoriteAddState, Nothing>, private val flatId: String, private val onItems: (FavoriteAddState, List<T>) -> FavoriteAddState) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        // Lists that arrive after another flat is selected are dropped, so they cannot overwrite
        // the newly selected flat's data.
        if (syntax.state.selectedFlat?.part?.id == flatId) {
            syntax.reduce(ObserveListReducer(onItems, value))
        }
    }
}
