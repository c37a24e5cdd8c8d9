/*
 * Renders CheckoutScreen in the IDE preview with a fixed Checkout state that has checkout enabled,
 * so no view model or network is involved.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun previewCheckout() {
    val state = UiState.Checkout(
        phone = "+ 7 900 000-00-00",
        address = "Город, ул. Примерная, д. 1, с.1, кв. 1",
        comment = "Код домофона 67ключ56, если никого не будет дома - оставить у консьержа",
        commentTag = "71/500",
        checkoutEnabled = true,
    )
    // Every callback is a no-op, so nothing in the preview sends the Init action that
    // CheckoutRoute wires to onCompositionComplete.
    CheckoutScreen(
        state = state,
        onBackClick = {},
        onCommentTextChange = {},
        onConfirmClick = {},
        onBasketClick = {},
        onCheckoutComplete = {},
        onRequestRetry = {},
        onCompositionComplete = {}
    )
}
