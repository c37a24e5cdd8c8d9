/*
 * Contract for drawing the item detail screen from an item id, optional titles and two navigation
 * callbacks.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.interactor

import androidx.compose.runtime.Composable

interface BuildItemRoute {
    @Composable
    operator fun invoke(
        id: String,
        headerTitle: String?,
        catalogName: String?,
        onBackPressed: () -> Unit,
        openBasketAction: () -> Unit
    )
}
