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
    // Clicks read state.value when they fire, not when composed, so they see the latest emitted
    // state.
    val state = viewModel.uiState.collectAsState()
    // Catalog and item clicks require the current state to be UiState.HasEntries, and a catalog
    // click also needs the clicked id among its entries. Otherwise the cast or first() throws.
    CatalogScreen(
        state = state.value,
        onBackClick = onBackClick,
        onOrdersClick = onOrdersClick,
        onBasketClick = onBasketClick,
        onSearchClick = onSearchClick,
        onCatalogClick = { catalogId ->
            onCatalogClick(catalogId, (state.value as UiState.HasEntries).entries.first { it.id == catalogId }.name)
        },
        onItemClick = { onItemClick(it, "В каталог", (state.value as UiState.HasEntries).catalogName) },
        onResetClick = { viewModel.handleAction(CatalogViewModel.Action.Reset) },
        onLoadNextPage = { viewModel.handleAction(CatalogViewModel.Action.LoadNextPage) },
        onRetryClick = { viewModel.handleAction(CatalogViewModel.Action.Retry) },
        onNotificationCloseClick = { viewModel.handleAction(CatalogViewModel.Action.HandleNotificationClose) }
    )
}
