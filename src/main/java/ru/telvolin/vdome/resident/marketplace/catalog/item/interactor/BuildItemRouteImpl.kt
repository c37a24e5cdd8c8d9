/*
 * Renders ItemRoute with a view model made by the injected factory, passing the item id and the
 * optional names as creation extras.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.interactor

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

import javax.inject.Inject

import ru.telvolin.vdome.resident.marketplace.catalog.item.ui.ItemRoute
import ru.telvolin.vdome.resident.marketplace.catalog.item.ui.ItemViewModel

internal class BuildItemRouteImpl @Inject constructor(
    private val viewModelFactory: ItemViewModel.Factory
) : BuildItemRoute {
    @Composable
    override fun invoke(
        itemId: String,
        headerName: String?,
        catalogName: String?,
        onBackClick: () -> Unit,
        onBasketClick: () -> Unit
    ) = ItemRoute(
        onBackClick = onBackClick,
        onBasketClick = onBasketClick,
        viewModel = viewModel(
            factory = viewModelFactory,
            extras = MutableCreationExtras().apply {
                set(ItemViewModel.Factory.ItemIdKey, itemId)
                // A null name leaves its key unset rather than storing null, so the factory sees
                // it as absent. The extras are read only when the view model is first created for
                // the current owner.
                headerName?.let { set(ItemViewModel.Factory.HeaderNameKey, it) }
                catalogName?.let { set(ItemViewModel.Factory.CatalogNameKey, it) }
            }
        )
    )
}
