/*
 * Wires the marketplace orders screen into navigation: openOrders pushes the orders route, and
 * OrdersRoute feeds the view model's state into OrdersScreen and turns its reload, next-page and
 * retry callbacks into view model actions.
 */
package ru.telvolin.vdome.resident.marketplace.orders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import ru.telvolin.vdome.resident.marketplace.orders.ui.OrdersScreen
import ru.telvolin.vdome.resident.marketplace.orders.ui.OrdersViewModel

private const val ordersDestination = "orders"
/**
 * Evaluates to "marketplace-orders", which is the exact string openOrders navigates to.
 */
private const val ordersRoute = "marketplace-${ordersDestination}"

fun NavController.openOrders() {
  navigate(route = ordersRoute)
}

@Composable
fun OrdersRoute(
  viewModel: OrdersViewModel,
  onBackClick: () -> Unit,
  onOrderClick: (String) -> Unit,
  onCatalogRootClick: () -> Unit,
) {
  // OrdersScreen recomposes each time uiState emits a new value.
  val state by viewModel.uiState.collectAsState()

  OrdersScreen(
    state = state,
    onBackClick = onBackClick,
    onCatalogClick = onCatalogRootClick,
    onOrderClick = onOrderClick,
    onRequestReload = { viewModel.handleAction(OrdersViewModel.Action.Reset) },
    onRequestNextPage = { viewModel.handleAction(OrdersViewModel.Action.LoadNextPage) },
    onRequestRetry = { viewModel.handleAction(OrdersViewModel.Action.Retry) },
  )
}
