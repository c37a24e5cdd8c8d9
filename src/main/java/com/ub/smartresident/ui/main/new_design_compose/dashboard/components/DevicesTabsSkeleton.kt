/*
 * Draws a loading placeholder for the device tabs as one row of three rounded 24dp-tall boxes
 * spaced 12dp apart. It holds no state and takes its fill from the theme's SkeletonBox.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.SkeletonBox

/**
 * Skeleton placeholder for the device tabs: a row of three tab-shaped boxes.
 */
@Composable
fun DevicesTabsSkeleton(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The boxes are drawn left to right in list order. Together they take 127 + 91 + 102 =
        // 320dp, plus two 12dp gaps, for 344dp before the row's 40dp of side padding.
        listOf(127, 91, 102).forEach { widthDp ->
            SkeletonBox(
                Modifier
                    .width(widthDp.dp)
                    .height(24.dp)
                    .clip(RoundedCornerShape(4.dp)),
            )
        }
    }
}
