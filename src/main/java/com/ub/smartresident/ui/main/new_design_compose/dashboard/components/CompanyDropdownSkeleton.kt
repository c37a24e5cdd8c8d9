/*
 * Draws a fixed placeholder row built from SkeletonBox shapes: a column of two bar-shaped boxes
 * that takes the leftover width, then two 32 dp rounded squares. It reads no data or state, so
 * only the caller's modifier can change how it looks.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.SkeletonBox

@Composable
internal fun CompanyDropdownSkeleton(modifier: Modifier = Modifier) {
    // The caller's modifier is applied before fillMaxWidth and the fixed 20 dp horizontal and 10
    // dp vertical padding, so anything the caller adds sits outside that padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column all the width left after the two 32 dp squares and the two
        // 12 dp gaps, which keeps the squares at the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            SkeletonBox(
                modifier = Modifier
                    .width(145.dp)
                    .height(16.dp)
                    .clip(RoundedCornerShape(4.dp))
            )
            SkeletonBox(
                modifier = Modifier
                    .width(229.dp)
                    .height(16.dp)
                    .clip(RoundedCornerShape(4.dp))
            )
        }
        SkeletonBox(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(12.dp))
        )
        SkeletonBox(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(12.dp))
        )
    }
}
