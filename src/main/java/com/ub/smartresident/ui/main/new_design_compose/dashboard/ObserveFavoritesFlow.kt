package com.ub.smartresident.ui.main.new_design_compose.dashboard

import java.util.concurrent.CancellationException

import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<DashboardState, DashboardSideEffect>.observeFavoritesFlow(
    flow: kotlinx.coroutines.flow.Flow<List<String>>,
    flatId: String,
    errorMessage: String?
) {
    try {
        flow.collect { favorites ->
            if (state.selectedFlat?.part?.id == flatId) {
                reduce {
                    // A "favorites" entry is always added. Aliases that fromAlias cannot map are
                    // dropped and repeats removed, then everything is ordered by
                    // AliasOrderComparator.
                    val sortedAliases = (listOf("favorites") + favorites
                        .mapNotNull { EquipmentTab.fromAlias(it) })
                        .distinct()
                        .sortedWith(AliasOrderComparator())
                    state.copy(
                        availableEquipmentTabs = sortedAliases,
                        isAliasesLoaded = state.isAliasesLoaded || favorites.isNotEmpty()
                    )
                }
            }
        }
    } catch (e: CancellationException) {
        // Observation stops without an error
    } catch (e: Exception) {
        if (state.selectedFlat?.part?.id == flatId) {
            errorMessage?.let { postSideEffect(DashboardSideEffect.ShowError(it)) }
        }
    }
}
