package ru.telvolin.vdome.resident.marketplace.catalog.interactor

import androidx.compose.runtime.Composable
import ru.telvolin.vdome.resident.marketplace.catalog.ui.Notification

interface BuildCatalogRoute {

    /**
     * Null id, name or notification means the value was not given; it is left out of the
     * view-model extras.
     */
    @Composable
    fun invoke(
        id: String?,
        catalogName: String?,
        notification: Notification?,
        onBackClick: () -> Unit,
        onSearchClick: () -> Unit,
        onCatalogClick: (id: String, name: String) -> Unit,
        onItemClick: (id: String, name: String, price: String) -> Unit,
        onBasketClick: () -> Unit,
        onOrdersClick: () -> Unit
    )

}
