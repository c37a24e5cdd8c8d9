/*
 * Composable entry point that renders the orders screen, with navigation callbacks supplied by the
 * caller.
 */
package ru.telvolin.vdome.resident.marketplace.orders.interactor

import androidx.compose.runtime.Composable

fun interface BuildOrdersRoute {

  @Composable
  operator fun invoke(
    onBackPressed: () -> Unit,
    openOrderAction: (orderId: String) -> Unit,
    openCatalogAction: () -> Unit,
  )
}
