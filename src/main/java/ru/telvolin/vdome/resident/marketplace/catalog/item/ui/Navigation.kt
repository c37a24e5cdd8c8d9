package ru.telvolin.vdome.resident.marketplace.catalog.item.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

private const val itemRoute = "marketplace-item"
private const val itemPath = "item"
private const val itemIdKey = "id"
private const val catalogNameKey = "catalogName"
/**
 * Placeholders are built from the key constants, so arguments read back by itemIdKey and
 * catalogNameKey always match this pattern.
 */
private const val itemDestination = "$itemPath/{$itemIdKey}/{$catalogNameKey}"

@Composable
fun ItemRoute(
    onBackClick: () -> Unit,
    onBasketClick: () -> Unit,
    viewModel: ItemViewModel
) {
    val uiState by viewModel.uiState.collectAsState()

    ItemScreen(
        uiState = uiState,
        onBackClick = onBackClick,
        onBasketClick = onBasketClick,
        onCopyIdClick = { viewModel.handleAction(ItemViewModel.Action.CopyId) },
        onSubtractItemClick = { viewModel.handleAction(ItemViewModel.Action.SubtractItem) },
        onAddItemClick = { viewModel.handleAction(ItemViewModel.Action.AddItem) },
        onRetryClick = { viewModel.handleAction(ItemViewModel.Action.Retry) },
        onStartNewSearchClick = { viewModel.handleAction(ItemViewModel.Action.Init) }
    )
}
