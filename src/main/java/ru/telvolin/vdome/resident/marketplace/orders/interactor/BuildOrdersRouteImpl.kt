/*
 * Builds the orders screen by obtaining an OrdersViewModel through the injected factory and
 * passing it, with the caller's callbacks, to OrdersRoute.
 */
package ru.telvolin.vdome.resident.marketplace.orders.interactor

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import javax.inject.Inject
import ru.telvolin.vdome.resident.marketplace.orders.OrdersRoute
import ru.telvolin.vdome.resident.marketplace.orders.ui.OrdersViewModel

class BuildOrdersRouteImpl @Inject constructor(
  private val viewModelFactory: OrdersViewModel.Factory,
) : BuildOrdersRoute {

  @Composable
  override fun invoke(
    onBackClick: () -> Unit,
    onOrderClick: (String) -> Unit,
    onCatalogRootClick: () -> Unit,
  ) {
    // viewModel() reuses the instance held by the current ViewModelStoreOwner, so the factory only
    // runs when none exists yet.
    OrdersRoute(
      viewModel = viewModel<OrdersViewModel>(factory = viewModelFactory),
      onBackClick = onBackClick,
      onOrderClick = onOrderClick,
      onCatalogRootClick = onCatalogRootClick,
    )
  }
}
