package ru.telvolin.vdome.resident.marketplace.basket.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import ru.telvolin.vdome.resident.marketplace.basket.ui.BasketViewModel.Action

/**
 * Route for the basket screen; the graph destination must be registered under this same string for
 * openBasket to resolve.
 */
private const val basketRoute = "marketplace-basket"

fun NavController.openBasket() = navigate(basketRoute)

@Composable
fun BasketRoute(
    viewModel: BasketViewModel,
    onBackClick: () -> Unit,
    onItemClick: (itemId: String) -> Unit,
    onRootCatalogClick: () -> Unit,
    onCheckoutClick: () -> Unit
) {
    val state by viewModel.uiState.collectAsState()
    // Some callbacks are passed by position. onCheckoutClick and onRootCatalogClick are both () ->
    // Unit, so reordering BasketScreen's parameters swaps them without a compile error.
    BasketScreen(
        state,
        onBackClick,
        deleteBasket = { viewModel.handleAction(Action.DeleteBasket) },
        onItemClick,
        incrementItemAmount = { viewModel.handleAction(Action.IncrementItemAmount(it)) },
        decrementItemAmount = { viewModel.handleAction(Action.DecrementItemAmount(it)) },
        onDeleteItem = { viewModel.handleAction(Action.ConfirmDelete) },
        closeWarningMessage = { viewModel.handleAction(Action.CancelDelete) },
        onCheckoutClick,
        onRootCatalogClick,
        onRetry = { viewModel.handleAction(Action.Retry) },
        prepareBasket = { viewModel.handleAction(Action.Init) }
    )
}
