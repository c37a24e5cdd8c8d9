/*
 * Renders the catalog screen in Android Studio previews for four UiState variants (a populated
 * list with an order-created notification, an error with a retry action, a forbidden-query state
 * with no entries, and an empty state) plus a standalone Snackbar. Every CatalogScreen preview
 * passes no-op lambdas for all ten callbacks, so the previews show layout only and no interaction
 * changes state. The populated and error previews share the fixed list built by entries().
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.telvolin.design.compose.DesignSystemTheme

/**
 * Populated state with a notification. resultCount is set to 10 independently of the list, which
 * holds five entries. The last two arguments are passed by position, not by name.
 */
@Composable
@Preview(showSystemUi = true, showBackground = true, name = "Catalog")
internal fun PreviewCatalogView() {
    CatalogScreen(
        state = UiState.HasEntries(
            screenTitle = "Магазин УК",
            notification = Notification.OrderCreated,
            resultCount = 10,
            forbiddenQuery = false,
            entries = entries(),
            false,
            false
        ),
        onSearchQueryChange = {},
        onReload = {},
        onRetry = {},
        onOpenEntry = {},
        onClickAddBasket = {},
        onNotificationAction = {},
        onCloseEntry = {},
        onClearScrollTo = {},
        onBackClick = {},
        onCardCopy = {}
    )
}

/**
 * The error state still carries the entries list alongside its message, action label and retryable
 * flag, so the error is previewed with entries present.
 */
@Composable
@Preview(showSystemUi = true, showBackground = true, name = "Catalog error")
internal fun PreviewCatalogError() {
    CatalogScreen(
        state = UiState.Error(
            screenTitle = "Магазин УК",
            notification = null,
            resultCount = 10,
            forbiddenQuery = false,
            entries = entries(),
            message = "Ошибка загрузки",
            actionLabel = "Повторить",
            retryable = true
        ),
        onSearchQueryChange = {},
        onReload = {},
        onRetry = {},
        onOpenEntry = {},
        onClickAddBasket = {},
        onNotificationAction = {},
        onCloseEntry = {},
        onClearScrollTo = {},
        onBackClick = {},
        onCardCopy = {}
    )
}

/**
 * Despite the preview name, this supplies HasEntries with an empty list and forbiddenQuery set to
 * true.
 */
@Composable
@Preview(showSystemUi = true, showBackground = true, name = "Pull to refresh")
internal fun PreviewPullToRefresh() {
    CatalogScreen(
        state = UiState.HasEntries(
            screenTitle = "Магазин УК",
            notification = null,
            resultCount = 10,
            forbiddenQuery = true,
            entries = emptyList(),
            false,
            false
        ),
        onSearchQueryChange = {},
        onReload = {},
        onRetry = {},
        onOpenEntry = {},
        onClickAddBasket = {},
        onNotificationAction = {},
        onCloseEntry = {},
        onClearScrollTo = {},
        onBackClick = {},
        onCardCopy = {}
    )
}

/**
 * Empty takes only the four common fields and no entries.
 */
@Composable
@Preview(showSystemUi = true, showBackground = true, name = "Empty catalog")
internal fun PreviewEmptyCatalog() {
    CatalogScreen(
        state = UiState.Empty(
            screenTitle = "Магазин УК",
            notification = Notification.OrderCreated,
            resultCount = 10,
            forbiddenQuery = false
        ),
        onSearchQueryChange = {},
        onReload = {},
        onRetry = {},
        onOpenEntry = {},
        onClickAddBasket = {},
        onNotificationAction = {},
        onCloseEntry = {},
        onClearScrollTo = {},
        onBackClick = {},
        onCardCopy = {}
    )
}

/**
 * Mixes CatalogEntry and ItemEntry values under the Entry type, with and without a picture,
 * including long names and a null image. Only the ItemEntry carries a price string.
 */
private fun entries(): List<Entry> = listOf(
    CatalogEntry(
        id = "Выво",
        name = "Вывоз м Вывоз м Вывоз м"
    ),
    CatalogEntry(
        id = "Вывоз мусора",
        name = "Вывоз мусора",
        picture = Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")
    ),
    CatalogEntry(
        id = "Вывоз мусора",
        name = "Вывоз мусора"
    ),
    CatalogEntry(
        id = "Вывоз мусора",
        name = "Вывоз мусора",
    ),
    ItemEntry(
        id = "Радужная гипсофила в коробке d12 (размер",
        name = "Радужная гипсофила в коробке d12 as dasd asd asd ",
        image = null,
        price = "от 1 350.00 ₽"
    )
)

/**
 * Snackbar is previewed on its own inside DesignSystemTheme, with a null action.
 */
@Preview(name = "Snackbar", showBackground = true)
@Composable
internal fun PreviewSnackbar() {
    DesignSystemTheme {
        Snackbar(
            message = "Ошибка отображения данных",
            action = null,
            onDismiss = {}
        )
    }
}
