/*
 * Draws a loading placeholder for a banner: a full-width 140dp card with 20dp side margins, whose
 * outline and inner skeleton block use the dashboard theme's shapes and colours.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardShapes
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.SkeletonBox

/**
 * The caller's modifier is applied first, and the padding comes before clip and border, so the
 * 20dp side margins sit outside the drawn outline rather than inside it.
 */
@Composable
fun BannerSkeleton(modifier: Modifier = Modifier) {
    // Двойная рамка: внешний Box рисует рамку skeletonBorder толщиной 1dp,
    // внутренний SkeletonBox отступает на 4dp и обрезается своим радиусом
    Box(
        modifier = modifier
            .height(140.dp)
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clip(DashboardShapes.storyCardRadius)
            .border(1.dp, DashboardColors.SkeletonBorder, DashboardShapes.storyCardRadius)
    ) {
        // The requested 140dp is capped by the outer box's 140dp after 4dp padding on each side,
        // so the skeleton block is actually 132dp tall.
        SkeletonBox(
            modifier = Modifier
                .padding(4.dp)
                .clip(DashboardShapes.cardInnerRadius16)
                .fillMaxWidth()
                .height(140.dp)
        )
    }
}
