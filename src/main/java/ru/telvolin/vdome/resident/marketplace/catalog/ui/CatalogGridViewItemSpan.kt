/*
 * Maps a grid index to a span by passing the span scope and items[index] to span. An index outside
 * items throws on the lookup.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class CatalogGridViewItemSpan(
    private val span: (LazyGridItemSpanScope, Entry) -> GridItemSpan,
    private val items: List<Entry>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, items[index])
}
