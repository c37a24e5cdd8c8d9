/*
 * Bundles a UiState, ten callbacks and two flag words so that recomposeCatalogScreen can be rerun
 * later as a (Composer, Int) function. changedFlags and defaultFlags are passed through exactly as
 * given at construction, while changed comes from each invocation.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui

import androidx.compose.runtime.Composer

internal class CatalogScreenRecomposeLambda(
    private val state: UiState,
    private val onRetry: () -> Unit,
    private val onSearch: () -> Unit,
    private val onFilter: () -> Unit,
    private val onCatalogClick: (CatalogEntry) -> Unit,
    private val onItemClick: (ItemEntry) -> Unit,
    private val onSortClick: () -> Unit,
    private val onClearFilters: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onNotificationClose: () -> Unit,
    private val onBack: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Every call passes the same captured values, so a rerun sees the state from construction
     * time, not any newer one.
     */
    override fun invoke(composer: Composer, changed: Int): Unit = recomposeCatalogScreen(
        state = state,
        onRetry = onRetry,
        onSearch = onSearch,
        onFilter = onFilter,
        onCatalogClick = onCatalogClick,
        onItemClick = onItemClick,
        onSortClick = onSortClick,
        onClearFilters = onClearFilters,
        onRefresh = onRefresh,
        onNotificationClose = onNotificationClose,
        onBack = onBack,
        changedFlags = changedFlags,
        defaultFlags = defaultFlags,
        composer = composer,
        changed = changed,
    )
}
