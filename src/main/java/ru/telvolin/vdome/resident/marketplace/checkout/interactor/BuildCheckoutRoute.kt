/*
 * Declares the entry point that renders the checkout screen, taking three navigation callbacks the
 * screen invokes on user actions.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.interactor

import androidx.compose.runtime.Composable

// Отдаёт Composable-функцию, отрисовывающую экран оформления заказа.
interface BuildCheckoutRoute {
    @Composable
    operator fun invoke(
        onBackPressed: () -> Unit,
        openBasketAction: () -> Unit,
        openCatalogAction: () -> Unit,
    )
}
