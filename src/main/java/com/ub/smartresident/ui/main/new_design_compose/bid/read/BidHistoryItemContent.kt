package com.ub.smartresident.ui.main.new_design_compose.bid.read

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Renders the timeline row for the history item at the given index. */
class BidHistoryItemContent(
    private val items: List<BidHistoryItem>,
    private val onPhotoClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Reads the list passed at construction. An index past its end throws before anything is
        // drawn.
        BidHistoryTimelineItem(
            items[index],
            onPhotoClick,
        )
    }
}
