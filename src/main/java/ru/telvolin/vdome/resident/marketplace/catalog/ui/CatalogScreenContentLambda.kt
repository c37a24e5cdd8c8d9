/*
 * Captures a UiState and ten callbacks so they can be passed as a single (Composer, Int) function.
 * Invoking it forwards all of them, with the composer and change flags, to catalogScreenContent.
 * The values are fixed at construction, so a different state needs a new instance.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui

import androidx.compose.runtime.Composer

internal class CatalogScreenContentLambda(
    private val onBack: () -> Unit,
    private val state: UiState,
    private val onRetry: () -> Unit,
    private val onSearch: () -> Unit,
    private val onFilter: () -> Unit,
    private val onSortClick: () -> Unit,
    private val onClearFilters: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onCatalogClick: (CatalogEntry) -> Unit,
    private val onItemClick: (ItemEntry) -> Unit,
    private val onNotificationClose: () -> Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * The argument order differs from the constructor's. Named arguments keep each callback bound
     * to its own parameter.
     */
    override fun invoke(composer: Composer, changed: Int): Unit = catalogScreenContent(
        onBack = onBack,
        state = state,
        onRetry = onRetry,
        onSearch = onSearch,
        onFilter = onFilter,
        onSortClick = onSortClick,
        onClearFilters = onClearFilters,
        onRefresh = onRefresh,
        onCatalogClick = onCatalogClick,
        onItemClick = onItemClick,
        onNotificationClose = onNotificationClose,
        composer = composer,
        changed = changed,
    )
}
