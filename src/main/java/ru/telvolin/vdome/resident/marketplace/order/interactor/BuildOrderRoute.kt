package ru.telvolin.vdome.resident.marketplace.order.interactor

import androidx.compose.runtime.Composable

/**
 * A composable entry point that draws the order screen for a single order id.
 */
fun interface BuildOrderRoute {
    @Composable
    operator fun invoke(
        orderId: String,
        onBackClick: () -> Unit,
        onItemClick: (String, menuName: String) -> Unit,
        onCatalogRootClick: () -> Unit,
    )
}
