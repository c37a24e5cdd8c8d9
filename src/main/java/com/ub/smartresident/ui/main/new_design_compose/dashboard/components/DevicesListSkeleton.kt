/*
 * Renders a loading placeholder for the device list as three identical bordered cards stacked
 * vertically. The public composable sets side and bottom padding and 13dp gaps between cards; the
 * private card composable draws each card as a box holding a large image-sized SkeletonBox with a
 * text-line SkeletonBox laid over its bottom-left corner. It holds no state, and the fill and
 * border colours come from the shared dashboard theme.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.SkeletonBox

/**
 * List of device card skeletons shown while the real list is loading.
 */
@Composable
fun DevicesListSkeleton(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so this width and padding work inside whatever size
    // or offset the caller sets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(13.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The count is fixed at three cards and does not depend on how many devices will load.
        repeat(3) {
            DeviceCardSkeleton()
        }
    }
}

/**
 * Single device card skeleton: outer border, image placeholder, bottom name placeholder.
 */
@Composable
private fun DeviceCardSkeleton(modifier: Modifier = Modifier) {
    // Heights fit exactly: the 165dp image plus 4dp padding above and below gives 165 + 4 + 4 =
    // 173dp. Its 16dp corners are the card's 20dp corners minus the 4dp inset, so both outlines
    // stay parallel. The text bar is drawn second, so it sits on top of the image.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(173.dp)
            .clip(RoundedCornerShape(20.dp))
            .border(1.dp, DashboardColors.SkeletonBorder, RoundedCornerShape(20.dp)),
    ) {
        // Image area
        SkeletonBox(
            Modifier
                .padding(4.dp)
                .fillMaxWidth()
                .height(165.dp)
                .clip(RoundedCornerShape(16.dp)),
        )

        // Bottom text placeholder
        SkeletonBox(
            Modifier
                .align(Alignment.BottomStart)
                .padding(start = 12.dp, bottom = 12.dp)
                .width(311.dp)
                .height(20.dp)
                .clip(RoundedCornerShape(4.dp)),
        )
    }
}
