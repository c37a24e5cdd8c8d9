/*
 * Hides the flat sheet by setting showFlatSheet to false in state.
 */
package com.ub.smartresident.ui.main.favoriteSettings

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<FavoriteAddState, Any>.hideFlatSheet() {
    reduce {
        state.copy(
            showFlatSheet = false,
        )
    }
}
