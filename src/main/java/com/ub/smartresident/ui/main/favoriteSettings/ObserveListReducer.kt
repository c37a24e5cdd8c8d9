/*
 * Wraps onItems and a fixed list as a reduce lambda, so the merge runs on the state current at
 * reduction time.
 */
package com.ub.smartresident.ui.main.favoriteSettings

import org.orbitmvi.orbit.syntax.IntentContext

internal class ObserveListReducer<T>(private val onItems: (FavoriteAddState, List<T>) -> FavoriteAddState, private val items: List<T>) : (IntentContext<FavoriteAddState>) -> FavoriteAddState {
    override fun invoke(ictx: IntentContext<FavoriteAddState>): FavoriteAddState {
        return onItems(ictx.state, items)
    }
}
