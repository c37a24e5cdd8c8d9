/*
 * Defines a four-stop diagonal gradient brush and a box that paints it behind its content in an
 * optional corner shape.
 */
package ru.telvolin.design.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private val MTSPremiumStartColor = Color(0xFF9BD5FF)
private val MTSPremiumMiddle1Color = Color(0xFF9B93FF)
private val MTSPremiumMiddle2Color = Color(0xFF9A8DFF)
private val MTSPremiumEndColor = Color(0xFF7C86FE)

/**
 * Infinite offsets resolve to the drawn area's size, so the gradient runs from bottom-left to
 * top-right at any size; before 0.06 and after 0.85 the end colours stay solid.
 */
val MTSPremiumBrush: Brush = Brush.linearGradient(
    0.06f to MTSPremiumStartColor,
    0.44f to MTSPremiumMiddle1Color,
    0.58f to MTSPremiumMiddle2Color,
    0.85f to MTSPremiumEndColor,
    start = Offset(0f, Float.POSITIVE_INFINITY),
    end = Offset(Float.POSITIVE_INFINITY, 0f)
)

@Composable
public fun MTSPremiumSurface(
    modifier: Modifier,
    shape: CornerBasedShape = RoundedCornerShape(0.dp),
    content: @Composable BoxScope.() -> Unit
) {
    // The shape only bounds the painted background; content is not clipped to it.
    Box(modifier = modifier.background(MTSPremiumBrush, shape), content = content)
}
