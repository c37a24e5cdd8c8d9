package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardDimensions
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardShapes
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.SkeletonBox

/**
 * Placeholder row of news story cards shown while the news load, in the form of BannerSkeleton.
 */
@Composable
fun NewsStoriesSkeleton(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(DashboardDimensions.StoryCardGap.dp)
    ) {
        repeat(DashboardDimensions.StoryCardCount) {
            Box(
                modifier = Modifier
                    .size(DashboardDimensions.NewsCardSize.dp)
                    .clip(DashboardShapes.storyCardRadius)
                    .border(1.dp, DashboardColors.SkeletonBorder, DashboardShapes.storyCardRadius)
            ) {
                SkeletonBox(
                    modifier = Modifier
                        .padding(DashboardDimensions.StoryCardPadding.dp)
                        .clip(DashboardShapes.cardInnerRadius16)
                        .size(DashboardDimensions.NewsCardSize.dp)
                )
            }
        }
    }
}
