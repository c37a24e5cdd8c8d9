/*
 * Contract for a composable catalog screen: id, name and notification are optional, and every
 * navigation action is handed back through the callbacks.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.interactor

import androidx.compose.runtime.Composable
import ru.telvolin.vdome.resident.marketplace.catalog.ui.Notification

interface BuildCatalogRoute {

    @Composable
    operator fun invoke(
        id: String?,
        catalogName: String?,
        notification: Notification?,
        onBackPressed: () -> Unit,
        openSearchAction: () -> Unit,
        openCatalogAction: (id: String, name: String) -> Unit,
        onItemClickAction: (id: String, name: String, price: String) -> Unit,
        openBasketAction: () -> Unit,
        openOrdersAction: () -> Unit
    )

}
