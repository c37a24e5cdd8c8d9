/*
 * Stores the given tab string as the selected tab in state.
 */
package com.ub.smartresident.ui.main.favoriteSettings

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<FavoriteAddState, Any>.selectTab(tab: String) = reduce {
    state.copy(selectedTab = tab)
}
