/*
 * Connects the catalog view model to CatalogScreen. Back, search, basket and orders callbacks pass
 * straight to the caller. Reset, next-page, retry and notification-close events become
 * CatalogViewModel actions. A catalog click looks up the entry's name in the current entries, and
 * an item click passes a fixed back title with the state's catalogName. In any state other than
 * HasEntries or Error, a catalog click does nothing.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

@Composable
fun CatalogRoute(
    viewModel: CatalogViewModel,
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    onCatalogClick: (catalogId: String, catalogName: String) -> Unit,
    onItemClick: (id: String, backTitle: String, backSubtitle: String) -> Unit,
    onBasketClick: () -> Unit,
    onOrdersClick: () -> Unit
) {
    // Each uiState emission triggers recomposition. The click lambdas read state.value only when a
    // click happens, so they see the latest state, not the one from when they were built.
    val state = viewModel.uiState.collectAsState()
    // Catalog and item clicks come from the grid, which HasEntries and Error both show. A catalog
    // click needs the clicked id among the shown entries, or first() throws.
    CatalogScreen(
        state = state.value,
        onBackClick = onBackClick,
        onOrdersClick = onOrdersClick,
        onBasketClick = onBasketClick,
        onSearchClick = onSearchClick,
        onCatalogClick = { catalogId ->
            ((state.value as? UiState.HasEntries)?.entries ?: (state.value as? UiState.Error)?.entries)
                ?.first { it.id == catalogId }?.let { onCatalogClick(catalogId, it.name) }
        },
        onItemClick = { onItemClick(it, "В каталог", state.value.catalogName) },
        onResetClick = { viewModel.handleAction(CatalogViewModel.Action.Reset) },
        onLoadNextPage = { viewModel.handleAction(CatalogViewModel.Action.LoadNextPage) },
        onRetryClick = { viewModel.handleAction(CatalogViewModel.Action.Retry) },
        onNotificationCloseClick = { viewModel.handleAction(CatalogViewModel.Action.HandleNotificationClose) }
    )
}
