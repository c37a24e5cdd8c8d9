/*
 * Builds the catalog screen. It makes a CatalogViewModel factory from the injected dependencies
 * and packs the non-null route arguments into creation extras. It then gets the view model from
 * the current ViewModelStoreOwner and renders CatalogRoute with it and the click callbacks.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.interactor

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import javax.inject.Inject
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket
import ru.telvolin.vdome.resident.marketplace.catalog.ui.CatalogRoute
import ru.telvolin.vdome.resident.marketplace.catalog.ui.CatalogViewModel
import ru.telvolin.vdome.resident.marketplace.catalog.ui.Notification

class BuildCatalogRouteImpl @Inject constructor(
    private val context: Context,
    private val getCatalog: GetCatalog,
    private val getBasket: GetBasket
) : BuildCatalogRoute {

    /**
     * Parameter names differ from the interface's, so callers using named arguments through
     * BuildCatalogRoute must use the interface names.
     */
    @Composable
    override fun invoke(
        id: String?,
        catalogName: String?,
        notification: Notification?,
        onBackClick: () -> Unit,
        onSearchClick: () -> Unit,
        onCatalogClick: (id: String, name: String) -> Unit,
        onItemClick: (id: String, name: String, price: String) -> Unit,
        onBasketClick: () -> Unit,
        onOrdersClick: () -> Unit
    ) {
        // A new factory is made on every recomposition, but viewModel() uses it only when the
        // store holds no CatalogViewModel yet.
        val factory = CatalogViewModel.Factory(context.resources, getCatalog, getBasket)

        // Null arguments are left out, not stored, so the factory sees those keys as absent.
        // Extras count only at first creation, so new arguments for the same owner do not reach an
        // existing view model.
        val extras = MutableCreationExtras().apply {
            if (id != null) {
                set(CatalogViewModel.Factory.CatalogIdKey, id)
            }

            if (catalogName != null) {
                set(CatalogViewModel.Factory.CatalogNameKey, catalogName)
            }

            if (notification != null) {
                set(CatalogViewModel.Factory.NotificationKey, notification)
            }
        }

        // With no key given, each owner holds one CatalogViewModel; checkNotNull throws
        // IllegalStateException when no owner is in composition.
        val viewModel = viewModel<CatalogViewModel>(
            viewModelStoreOwner = checkNotNull(
                LocalViewModelStoreOwner.current
            ) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" },
            factory = factory,
            extras = extras
        )

        CatalogRoute(
            viewModel = viewModel,
            onBackClick = onBackClick,
            onSearchClick = onSearchClick,
            onCatalogClick = onCatalogClick,
            onItemClick = onItemClick,
            onBasketClick = onBasketClick,
            onOrdersClick = onOrdersClick
        )
    }

}
