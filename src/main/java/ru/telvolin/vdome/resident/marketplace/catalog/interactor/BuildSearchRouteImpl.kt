/*
 * Builds the search screen. It creates a SearchViewModel through a factory holding the resources
 * and the Search interactor, then renders SearchRoute with it and the callbacks.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.interactor

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import javax.inject.Inject
import ru.telvolin.vdome.resident.marketplace.catalog.ui.search.SearchRoute
import ru.telvolin.vdome.resident.marketplace.catalog.ui.search.SearchViewModel

class BuildSearchRouteImpl @Inject constructor(
    private val search: Search,
    private val context: Context
) : BuildSearchRoute {

    @Composable
    override fun invoke(
        onBackClick: () -> Unit,
        onCatalogClick: (id: String, name: String) -> Unit,
        onItemClick: (id: String, price: String) -> Unit
    ) {
        // No creation extras are passed, so the view model gets only the factory's arguments. An
        // existing SearchViewModel in the owner's store is reused, and then this factory is
        // ignored.
        val factory = SearchViewModel.Factory(context.resources, search)

        val viewModel = viewModel<SearchViewModel>(
            viewModelStoreOwner = checkNotNull(
                LocalViewModelStoreOwner.current
            ) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" },
            factory = factory
        )

        SearchRoute(
            viewModel = viewModel,
            onBackClick = onBackClick,
            onCatalogClick = onCatalogClick,
            onItemClick = onItemClick
        )
    }

}
