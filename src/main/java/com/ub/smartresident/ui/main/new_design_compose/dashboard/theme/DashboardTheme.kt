/*
 * Compose helpers for the dashboard: a click modifier with no visual feedback, and a shimmering
 * placeholder box for loading states. SkeletonBox runs an endless linear transition from -1 to 1.
 * That value slides a gradient band across the box. Because the value is read inside
 * drawWithCache, the brush is rebuilt each frame as it changes.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.theme

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush

/**
 * This must be called from composition because it remembers its interaction source across
 * recompositions. The null indication means no ripple or press highlight is drawn.
 */
@Composable
fun Modifier.noRippleClickable(onClick: () -> Unit) = clickable(
    indication = null,
    interactionSource = remember { MutableInteractionSource() },
    onClick = onClick
)

@Composable
fun SkeletonBox(modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition(label = "shimmer")
    val offset by transition.animateFloat(
        initialValue = -1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmerProgress"
    )
    Box(modifier.drawWithCache {
        val shimmerWidth = size.width * 0.5f
        // At offset -1 the band lies fully left of the box, and at 1 it starts at the right edge.
        // For example, with width 200 and offset 0.5 the band spans x 100 to 200, and the rest
        // shows the fill colour.
        val start = offset * size.width
        val brush = Brush.linearGradient(
            colors = listOf(
                DashboardColors.SkeletonFill,
                DashboardColors.SkeletonShimmer,
                DashboardColors.SkeletonFill
            ),
            start = Offset(start, 0f),
            end = Offset(start + shimmerWidth, 0f)
        )
        onDrawBehind { drawRect(brush) }
    })
}
