/*
 * Renders OrderScreen in IDE previews twice: once with a filled sample order and once with the
 * error state. Every callback is passed as an empty lambda, so interactions in the preview do
 * nothing.
 */
package ru.telvolin.vdome.resident.marketplace.order.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun PreviewOrder() {
    val state: UiState = UiState.Order(
        header = "№ 232123-434 · от 09.05.21 18:32",
        sum = "Заказ на сумму 2 400.00 ₽",
        items = listOf(
            UiState.Order.Item(
                id = "id",
                name = "Замена аварийной кнопки (с учетом материалов)",
                image = null,
                amount = "1 шт",
                price = "1 200.00\u00a0₽"
            ),
            UiState.Order.Item(
                id = "id",
                name = "Комплимент",
                image = null,
                amount = "1 шт",
                price = "1 200.00\u00a0₽"
            )
        ),
        phone = "+7 999 000-00-00",
        address = "ул. Примерная, д. 1, с.1, кв. 1",
        comment = "Код домофона 67ключ56, если никого не будет дома - оставить у консьержа"
    )

    OrderScreen(state, {}, {}, {}, {}, {})
}

@Preview
@Composable
fun PreviewError() {
    // Error carries no data, so this preview needs no sample values.
    val state: UiState = UiState.Error

    OrderScreen(state, {}, {}, {}, {}, {})
}
