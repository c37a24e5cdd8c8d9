/*
 * Builds the basket screen in Compose. It obtains a BasketViewModel through the injected factory
 * and passes it, together with the caller's navigation callbacks, to BasketRoute.
 */
package ru.telvolin.vdome.resident.marketplace.basket.interactor

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import javax.inject.Inject
import ru.telvolin.vdome.resident.marketplace.basket.ui.BasketRoute
import ru.telvolin.vdome.resident.marketplace.basket.ui.BasketViewModel

class BuildBasketRouteImpl @Inject constructor(
    private val viewModelFactory: BasketViewModel.Factory
) : BuildBasketRoute {

    @Composable
    override operator fun invoke(
        onBackClick: () -> Unit,
        onItemClick: (itemId: String, source: String) -> Unit,
        onCatalogClick: () -> Unit,
        onCheckoutClick: () -> Unit
    ) {
        // viewModel() reuses the instance held by the current ViewModelStoreOwner, so the factory
        // runs only when none exists yet.
        val model = viewModel<BasketViewModel>(factory = viewModelFactory)
        // Item clicks are forwarded with a fixed source label alongside the item id.
        BasketRoute(
            viewModel = model,
            onBackClick = onBackClick,
            onItemClick = { onItemClick(it, "В корзину") },
            onRootCatalogClick = onCatalogClick,
            onCheckoutClick = onCheckoutClick
        )
    }

}
