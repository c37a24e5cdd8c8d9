package ru.telvolin.vdome.resident.marketplace.catalog.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.vdome.resident.marketplace.common.widget.ImageViewWithPlaceholder
import ru.telvolin.vdome.resident.marketplace.common.widget.ProgressView

/**
 * Two-column grid of catalogs and items. The next page is asked for once the last entry is shown.
 */
@Composable
fun CatalogGridView(
    entries: List<Entry>,
    showNextPageLoading: Boolean,
    onCatalogClick: (id: String) -> Unit,
    onItemClick: (id: String) -> Unit,
    onRequestNextPage: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val gridState = rememberLazyGridState()
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        state = gridState,
        modifier = modifier,
        contentPadding = PaddingValues(20.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        items(entries.size) { index ->
            when (val entry = entries[index]) {
                is CatalogEntry -> CatalogEntryView(entry, onCatalogClick)
                is ItemEntry -> ItemEntryView(entry, onItemClick)
            }
        }
        if (showNextPageLoading) {
            item(span = { GridItemSpan(maxLineSpan) }) { ProgressView() }
        }
    }
    val lastVisibleIndex by remember {
        derivedStateOf { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
    }
    LaunchedEffect(lastVisibleIndex, entries.size) {
        // An empty grid shows its end at once, so the first page is requested as soon as the grid appears.
        if ((lastVisibleIndex ?: -1) == entries.size - 1 && !showNextPageLoading) {
            onRequestNextPage()
        }
    }
}

@Composable
fun CatalogEntryView(entry: CatalogEntry, onCatalogClick: (id: String) -> Unit) {
    Column(modifier = Modifier.clickable { onCatalogClick(entry.id) }) {
        ImageViewWithPlaceholder(
            uri = entry.picture,
            onItemClick = { onCatalogClick(entry.id) },
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(16.dp)),
        )
        Text(
            text = entry.name,
            modifier = Modifier.padding(top = 8.dp),
            color = DesignSystemTheme.colors.textPrimary,
            style = DesignSystemTheme.typography.p2.medium,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
fun ItemEntryView(entry: ItemEntry, onItemClick: (id: String) -> Unit) {
    Column(modifier = Modifier.clickable { onItemClick(entry.id) }) {
        ImageViewWithPlaceholder(
            uri = entry.image,
            onItemClick = { onItemClick(entry.id) },
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(16.dp)),
        )
        Text(
            text = entry.price,
            modifier = Modifier.padding(top = 8.dp),
            color = DesignSystemTheme.colors.textHeadline,
            style = DesignSystemTheme.typography.p1.medium,
        )
        Text(
            text = entry.name,
            color = DesignSystemTheme.colors.textPrimary,
            style = DesignSystemTheme.typography.p2.regular,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
