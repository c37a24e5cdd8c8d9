/*
 * Raises the showFlatSheet flag in state; this reducer never clears it.
 */
package com.ub.smartresident.ui.main.favoriteSettings

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<FavoriteAddState, Any>.showFlatSheet() = reduce {
    state.copy(showFlatSheet = true)
}
