/*
 * Renders one cell of a lazy grid by index. It looks up the entry in items and draws
 * CatalogEntryView or ItemEntryView with the matching click callback. The incoming change flags,
 * plus composer checks on scope and index, decide whether the body runs or the whole group is
 * skipped.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

private class CatalogGridViewItemContent(
    private val items: List<Entry>,
    private val onCatalogClick: (CatalogEntry) -> Unit,
    private val onItemClick: (ItemEntry) -> Unit,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ): Unit {
        sourceInformation(composer, "CN(it)539@23988L22:LazyGridDsl.kt#7791vq")
        // The composer is asked about scope only when the bits in 6 of changed are clear. For
        // example, changed 0 with a changed scope gives dirty 4, and with an unchanged scope gives
        // 2.
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // Index is folded in the same way, adding 32 when it changed and 16 when it did not, so
        // changed 0 with both unchanged yields dirty 18.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The body runs unless dirty masked with 0x93 equals 146. For example, dirty 20 masks to
        // 16, so the cell is drawn; otherwise skipToGroupEnd reuses the previous output.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1117249557,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)",
                )
            }
            // index must lie within items, or this lookup throws before any group is opened.
            val entry: Entry = items[index]
            composer.startReplaceGroup(-395559152)
            when (entry) {
                is CatalogEntry -> {
                    composer.startReplaceGroup(-289853491)
                    CatalogEntryView(entry, onCatalogClick, null, composer, 0, 4)
                    composer.endReplaceGroup()
                }

                is ItemEntry -> {
                    composer.startReplaceGroup(-289849840)
                    ItemEntryView(entry, onItemClick, null, composer, 0, 4)
                    composer.endReplaceGroup()
                }

                else -> {
                    // An Entry of neither subtype closes its group before throwing, so group
                    // starts and ends stay paired.
                    composer.startReplaceGroup(-289854637)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
            }
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
