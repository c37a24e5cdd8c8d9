/*
 * Renders OrdersScreen in Compose previews for two states: no orders, and one loaded order. Every
 * callback is an empty lambda, so the previews show layout only.
 */
package ru.telvolin.vdome.resident.marketplace.orders.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview(showBackground = true)
fun PreviewEmptyOrders() {
    OrdersScreen(
        uiState = UiState.Empty,
        itemOnClick = {},
        backToCallback = {},
        rateOrderCallback = {},
        goToCatalogCallback = {},
        onRefresh = {},
        onLoadMore = {},
    )
}

@Composable
@Preview(showBackground = true)
fun PreviewHasItems() {
    // Order fields are ready-made display strings, and the flags set reloading on with next-page
    // loading off while hasNextPage is true.
    val uiState = UiState.HasOrders(
        listOf(
                UiState.HasOrders.Order(
                        id = "2321222-434",
                        number = "№ 2321222-434 · от 19.07.22",
                        amount = "Заказ на сумму 1 800.00 ₽",
                        itemCount = "Товары (1)",
                )),
        hasNextPage = true,
        showOrdersReloading = true,
        showNextPageLoading = false,
    )

    OrdersScreen(
        uiState = uiState,
        itemOnClick = {},
        backToCallback = {},
        rateOrderCallback = {},
        goToCatalogCallback = {},
        onRefresh = {},
        onLoadMore = {},
    )
}
