/*
 * Renders SearchScreen in Android Studio previews, one preview per UiState variant: Idle,
 * NothingFound, HasEntries and Error. Every callback is a no-op lambda, so these previews only
 * show layout. The two variants that carry results draw them from the shared entries() helper.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui.search

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.telvolin.vdome.resident.marketplace.catalog.ui.ItemEntry

@Preview
@Composable
private fun previewIdle() {
    // Idle state with an empty query and no entries.
    SearchScreen(
        uiState = UiState.Idle(query = "", isNight = false),
        onQueryChange = {},
        onQueryClear = {},
        onBackClick = {},
        onCatalogClick = {},
        onItemClick = {},
        onLoadNextPage = {},
        onReloadClick = {},
        onRetryClick = {},
    )
}

@Preview
@Composable
private fun previewNothingFound() {
    SearchScreen(
        uiState = UiState.NothingFound(query = "Query", isNight = false),
        onQueryChange = {},
        onQueryClear = {},
        onBackClick = {},
        onCatalogClick = {},
        onItemClick = {},
        onLoadNextPage = {},
        onReloadClick = {},
        onRetryClick = {},
    )
}

@Preview
@Composable
private fun previewItems() {
    // Paging flags are both false, so this preview shows the two sample entries with no further
    // page requested or loading.
    SearchScreen(
        uiState = UiState.HasEntries(
            query = "Query",
            isNight = false,
            entries = entries(),
            hasMorePages = false,
            isLoadingNextPage = false,
        ),
        onQueryChange = {},
        onQueryClear = {},
        onBackClick = {},
        onCatalogClick = {},
        onItemClick = {},
        onLoadNextPage = {},
        onReloadClick = {},
        onRetryClick = {},
    )
}

@Preview
@Composable
fun PreviewCatalogError() {
    // Error carries the entries list alongside the error title and button text, with isReloading
    // set to true.
    val uiState = UiState.Error(
        query = "Query",
        isNight = false,
        entries = entries(),
        errorTitle = "Ошибка загрузки",
        button = "Повторить",
        isReloading = true,
    )
    SearchScreen(
        uiState = uiState,
        onQueryChange = {},
        onQueryClear = {},
        onBackClick = {},
        onCatalogClick = {},
        onItemClick = {},
        onLoadNextPage = {},
        onReloadClick = {},
        onRetryClick = {},
    )
}

@Composable
private fun entries(): List<ItemEntry> = listOf(
    ItemEntry(
        id = "Query",
        name = "Query",
        image = Uri.EMPTY,
        price = "1230 ₽",
    ),
    ItemEntry(
        id = "Query",
        name = "Query",
        image = Uri.EMPTY,
        price = "1230 ₽",
    ),
)
