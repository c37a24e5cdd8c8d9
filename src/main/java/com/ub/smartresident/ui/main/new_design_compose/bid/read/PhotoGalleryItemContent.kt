/*
 * Draws one thumbnail in a lazy photo gallery. Coil's AsyncImage loads the URL at the given index
 * into a fixed 101×112 dp rounded, bordered tile, and a tap without ripple passes that URL to
 * onPhotoClick through a BidPhotoClickAction.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.read

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable

/** Renders the photo thumbnail at the given index; tapping it reports its URL. */
class PhotoGalleryItemContent(
    private val photoUrls: List<String>,
    private val onPhotoClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside photoUrls throws IndexOutOfBoundsException, so the lazy list must take
        // its item count from this same list.
        val url = photoUrls[index]
        // Clip comes before background and border, so the fill stays inside the rounded corners.
        // Crop fills the whole tile. The click action is remembered per onPhotoClick and url, so
        // it is rebuilt only when either changes.
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier
                .width(101.dp)
                .height(112.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(StepPendingBg)
                .border(1.dp, DividerColor, RoundedCornerShape(12.dp))
                .noRippleClickable(remember(onPhotoClick, url) { BidPhotoClickAction(url, onPhotoClick) }),
            contentScale = ContentScale.Crop,
        )
    }
}
