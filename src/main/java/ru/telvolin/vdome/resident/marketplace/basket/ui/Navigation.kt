/*
 * Connects the basket screen to navigation and to BasketViewModel. openBasket navigates by a fixed
 * route string. BasketRoute draws BasketScreen from the view model's state and turns basket edits
 * into Actions sent to handleAction. Back, item, catalog and checkout clicks go to the caller's
 * callbacks.
 */
package ru.telvolin.vdome.resident.marketplace.basket.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import ru.telvolin.vdome.resident.marketplace.basket.ui.BasketViewModel.Action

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
    // collectAsState recomposes BasketScreen each time uiState emits a new value.
    val state by viewModel.uiState.collectAsState()
    // Init is sent only when the screen reports its composition complete, so the view model starts
    // loading after the first draw.
    BasketScreen(
        state,
        onBackClick,
        onDeleteBasketClick = { viewModel.handleAction(Action.DeleteBasket) },
        onItemClick = onItemClick,
        onIncrementItemCountClick = { viewModel.handleAction(Action.IncrementItemAmount(it)) },
        onDecrementItemCountClick = { viewModel.handleAction(Action.DecrementItemAmount(it)) },
        onConfirmWarningDelete = { viewModel.handleAction(Action.ConfirmDelete) },
        onCancelWarningDelete = { viewModel.handleAction(Action.CancelDelete) },
        onCheckoutClick = onCheckoutClick,
        onCatalogClick = onRootCatalogClick,
        onRequestRetry = { viewModel.handleAction(Action.Retry) },
        onCompositionComplete = { viewModel.handleAction(Action.Init) }
    )
}
