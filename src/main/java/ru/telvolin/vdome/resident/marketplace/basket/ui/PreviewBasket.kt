/*
 * Shows BasketScreen in Compose previews for an empty basket and for a two-item basket. The
 * two-item basket is shown with no warning, with each delete warning and with an uncertain price.
 * Every callback is a no-op lambda passed by position after state.
 */
package ru.telvolin.vdome.resident.marketplace.basket.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun PreviewEmptyBasketScreen() {
    BasketScreen(
        state = UiState.Empty,
        {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}
    )
}

@Preview
@Composable
fun PreviewItemList() {
    // The defaults give a certain price and no warning.
    hasItemsScreenFactory()
}

@Preview
@Composable
fun PreviewItemListWithItemDeleteWarning() {
    hasItemsScreenFactory(warning = Warning.DeleteItem(""))
}

@Preview
@Composable
fun PreviewItemListWithBasketDeleteWarning() {
    hasItemsScreenFactory(warning = Warning.DeleteBasket)
}

@Preview
@Composable
fun PreviewUncertainPrice() {
    hasItemsScreenFactory(isPriceCertain = false)
}

/**
 * total is given as text, not computed, and matches the items: 1 600 + 1 200 = 2 800.
 */
@Composable
private fun hasItemsScreenFactory(
    isPriceCertain: Boolean = true,
    warning: Warning? = null
) {
    // isPriceCertain is passed through unchanged as isPriceFinite.
    BasketScreen(
        state = UiState.HasItems(
            items = listOf(
                UiState.HasItems.Item("id", "Букет Компромисс", null, 1, "1 600 ₽"),
                UiState.HasItems.Item("id", "Комплимент", null, 1, "1 200 ₽"),
            ),
            total = "2 800.00 ₽",
            isPriceFinite = isPriceCertain,
            warning = warning
        ),
        {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}
    )
}
