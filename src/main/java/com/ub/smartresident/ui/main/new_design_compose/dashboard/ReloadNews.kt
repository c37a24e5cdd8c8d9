package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

/** Принудительная перезагрузка новостей квартиры */
internal suspend fun DashboardViewModel.reloadNews(flatId: String, syntax: Syntax<DashboardState, DashboardSideEffect>) {
    // A null refresh result ends the call here and leaves the current news state untouched.
    val news = repository.refreshNews(flatId) ?: return
    // Items and hasMore come from the fresh result, the second list is reset to empty, and
    // isLoaded is set.
    syntax.reduce {
        state.copy(
            news = state.news.copy(
                news.items,
                emptyList(),
                hasMore = news.hasMore,
                isLoaded = true,
            )
        )
    }
}
