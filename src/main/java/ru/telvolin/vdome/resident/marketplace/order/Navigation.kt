/*
 * Connects OrderViewModel to OrderScreen: the route renders the view model's current UiState and
 * turns screen callbacks into either navigation calls or view model actions.
 */
package ru.telvolin.vdome.resident.marketplace.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import ru.telvolin.vdome.resident.marketplace.order.ui.OrderScreen
import ru.telvolin.vdome.resident.marketplace.order.ui.OrderViewModel
import ru.telvolin.vdome.resident.marketplace.order.ui.UiState

/**
 * Item clicks from the screen carry only an id, so the route adds a fixed menu name as the second
 * argument before calling onItemClick.
 */
@Composable
fun OrderRoute(
    viewModel: OrderViewModel,
    onBackClick: () -> Unit,
    onItemClick: (String, String) -> Unit,
    onCatalogClick: () -> Unit,
) {
    // collectAsState with no initial value requires uiState to be a StateFlow; each new value it
    // holds triggers recomposition with the new state.
    val state: UiState = viewModel.uiState.collectAsState().value
    OrderScreen(
        state = state,
        onBackClick = onBackClick,
        onItemClick = { id: String -> onItemClick(id, "В заказ") },
        onCatalogClick = onCatalogClick,
        onRequestRetry = { viewModel.handleAction(OrderViewModel.Action.Retry) },
        onCompositionComplete = { viewModel.handleAction(OrderViewModel.Action.Init) },
    )
}
