/*
 * Draws the item at a lazy list index as an AttachmentPreview whose remove action hands that same
 * item to onRemoveClick.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.create

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Renders one attachment preview of the attachments row.
internal class IndexedAttachmentItemContent(
    private val items: List<Any>,
    private val onRemoveClick: (BidAttachmentItem) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the item is not a BidAttachmentItem.
        val item = items[index] as BidAttachmentItem
        AttachmentPreview(item, { onRemoveClick(item) })
    }
}
