/*
 * Composable entry point that renders the order screen for one order id, using the caller's
 * navigation callbacks.
 */
package ru.telvolin.vdome.resident.marketplace.order.interactor

import androidx.compose.runtime.Composable

fun interface BuildOrderRoute {
    @Composable
    operator fun invoke(
        orderId: String,
        onBackPressed: () -> Unit,
        onItemClickAction: (String, menuName: String) -> Unit,
        openCatalogAction: () -> Unit,
    )
}
