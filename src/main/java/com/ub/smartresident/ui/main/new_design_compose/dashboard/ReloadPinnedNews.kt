package com.ub.smartresident.ui.main.new_design_compose.dashboard

import org.orbitmvi.orbit.syntax.Syntax

/** Принудительная перезагрузка закреплённых новостей квартиры */
internal suspend fun DashboardViewModel.reloadPinnedNews(
    flatId: String,
    syntax: Syntax<DashboardState, DashboardSideEffect>,
) {
    // isBannersLoaded is set to true on every exit path: success, a swallowed Exception, or
    // another Throwable that is rethrown after the update.
    try {
        repository.refreshPinnedNews(flatId)
    } catch (e: Exception) {
        syntax.reduce { state.copy(isBannersLoaded = true) }
        return
    } catch (e: Throwable) {
        syntax.reduce { state.copy(isBannersLoaded = true) }
        throw e
    }
    syntax.reduce { state.copy(isBannersLoaded = true) }
}
