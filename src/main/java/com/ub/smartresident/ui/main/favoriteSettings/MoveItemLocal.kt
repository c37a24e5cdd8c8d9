/*
 * Reorders the favorite items in local state only, moving one entry to a new position; it does
 * nothing while a save is running.
 */
package com.ub.smartresident.ui.main.favoriteSettings

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<FavoriteAddState, Any>.moveItemLocal(from: Int, to: Int) {
    if (state.isSaving) return
    val currentList = state.favoriteItems.toMutableList()
    // Both indices must be valid. For example, from=0, to=2 on [A,B,C] removes A, then inserts it
    // at 2, giving [B,C,A].
    if (from !in currentList.indices || to !in currentList.indices) return

    val item = currentList.removeAt(from)
    currentList.add(to, item)

    reduce { state.copy(favoriteItems = currentList) }
}
