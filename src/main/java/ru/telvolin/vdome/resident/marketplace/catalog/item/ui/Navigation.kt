/*
 * Wires the item screen to its view model by collecting the view model's state as Compose state
 * and turning each screen callback into a view model action. Back and basket clicks go straight to
 * the caller. The constants build the route template with placeholders for the item id and the
 * catalog name.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

private const val itemRoute = "marketplace-item"
private const val itemPath = "item"
private const val itemIdKey = "id"
private const val catalogNameKey = "catalogName"
/**
 * Expands to "item/{id}/{catalogName}", so both values are required path segments.
 */
private const val itemDestination = "$itemPath/{$itemIdKey}/{$catalogNameKey}"

@Composable
fun ItemRoute(
    onBackClick: () -> Unit,
    onBasketClick: () -> Unit,
    viewModel: ItemViewModel
) {
    // Each new value from the flow recomposes the screen with that state.
    val uiState by viewModel.uiState.collectAsState()

    ItemScreen(
        state = uiState,
        onBackClick = onBackClick,
        onBasketClick = onBasketClick,
        onCopyIdClick = { viewModel.handleAction(ItemViewModel.Action.CopyId) },
        onDecrementClick = { viewModel.handleAction(ItemViewModel.Action.SubtractItem) },
        onIncrementClick = { viewModel.handleAction(ItemViewModel.Action.AddItem) },
        onRequestRetry = { viewModel.handleAction(ItemViewModel.Action.Retry) },
        onCompositionComplete = { viewModel.handleAction(ItemViewModel.Action.Init) }
    )
}
