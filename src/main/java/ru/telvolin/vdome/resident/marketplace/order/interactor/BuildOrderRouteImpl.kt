/*
 * Implements BuildOrderRoute. It gets an OrderViewModel from the injected factory, passes the
 * order id to it through creation extras, and hands it to OrderRoute along with the caller's
 * callbacks.
 */
package ru.telvolin.vdome.resident.marketplace.order.interactor

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

import javax.inject.Inject

import ru.telvolin.vdome.resident.marketplace.order.OrderRoute
import ru.telvolin.vdome.resident.marketplace.order.ui.OrderViewModel

class BuildOrderRouteImpl @Inject constructor(
    private val viewModelFactory: OrderViewModel.Factory,
) : BuildOrderRoute {

    @Composable
    override fun invoke(
        orderId: String,
        onBackClick: () -> Unit,
        onItemClick: (String, String) -> Unit,
        onCatalogRootClick: () -> Unit,
    ) {
        OrderRoute(
            onBackClick = onBackClick,
            onItemClick = onItemClick,
            onCatalogClick = onCatalogRootClick,
            viewModel = viewModel(
                factory = viewModelFactory,
                extras = MutableCreationExtras().apply {
                    set(OrderViewModel.Factory.OrderIdKey, orderId)
                },
            ),
        )
    }
}
