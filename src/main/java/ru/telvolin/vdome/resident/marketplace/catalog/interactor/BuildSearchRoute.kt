/*
 * Contract for a composable search screen; back, catalog and item clicks leave through callbacks,
 * and item clicks carry only an id and a price.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.interactor

import androidx.compose.runtime.Composable

interface BuildSearchRoute {

    @Composable
    operator fun invoke(
        onBackPressed: () -> Unit,
        openCatalogAction: (id: String, name: String) -> Unit,
        onItemClickAction: (id: String, price: String) -> Unit
    )

}
