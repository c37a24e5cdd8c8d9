/*
 * Draws an endlessly spinning loading ring. The ring is an arc filled with a sweep gradient that
 * runs from transparent to the given color, and it turns 360 degrees every second with linear
 * easing. The composable converts the size to pixels, derives a stroke width and a start angle
 * from it, and passes them to the private drawing helper. Derived values are remembered by their
 * inputs, so they are recomputed only when size or color change.
 */
package ru.telvolin.design.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import kotlin.math.PI
import kotlin.math.atan

private const val DEGREES_360 = 360f
private const val DEGREES_180 = 180f
private const val MTS_SLIDER_DEFAULT_RATIO_SIZE_TO_STROKE = 7.26f
private const val ROTATION_DEGREE_PER_CIRCLE = 360
private const val SPINNER_ROTATION_DURATION = 1000


@Composable
fun Spinner(color: Color = DesignSystemTheme.colors.controlsPrimaryActive,
			size: Dp = SpinnerSize.MEDIUM.size,
			padding: Dp = SpinnerSize.MEDIUM.padding
) {
	val infiniteTransition = rememberInfiniteTransition()
	val currentDegree by infiniteTransition.animateValue(initialValue = 0,
		targetValue = ROTATION_DEGREE_PER_CIRCLE,
		Int.VectorConverter,
		infiniteRepeatable(
			animation = tween(
				durationMillis = SPINNER_ROTATION_DURATION, easing = LinearEasing
			), repeatMode = RepeatMode.Restart
		)
	)

	val density = LocalDensity.current

	val sizePx = remember(size) { with(density) { size.toPx() } }
	val strokeWidth = remember(size) {
		with(density) {
			// The stroke is the size divided by 7.26; for example, a 29.04 dp spinner gets a 4 dp
			// stroke.
			Dp(size.value / MTS_SLIDER_DEFAULT_RATIO_SIZE_TO_STROKE).toPx()
		}
	}

	// Round caps reach half a stroke past each end of the arc, so trimming both ends by this angle
	// keeps them from overlapping at the gradient seam.
	val startAngle = remember(strokeWidth, sizePx) { getOffsetDeg(strokeWidth, sizePx) }

	val gradientColors = remember(color) {
		Brush.sweepGradient(
			0.00f to Color.Transparent,
			0.09f to Color.Transparent,
			0.25f to color.copy(alpha = 0.08f),
			0.50f to color.copy(alpha = 0.35f),
			0.65f to color.copy(alpha = 0.65f),
			1.00f to color,
		)
	}

	Canvas(
		modifier = Modifier
			.rotate(currentDegree.toFloat())
			.padding(padding)
			.size(size)
	) {
		drawSpinnerArc(
			brush = gradientColors,
			startAngle = startAngle,
			strokeWidth = strokeWidth,
			size = sizePx,
		)
	}
}
private fun DrawScope.drawSpinnerArc(brush: Brush, startAngle: Float, strokeWidth: Float, size: Float) {
	// The oval is inset by half a stroke so the stroke stays inside the canvas. The sweep of 360
	// minus twice the start angle leaves a symmetric gap around zero degrees.
	drawArc(
		brush = brush,
		startAngle = startAngle,
		sweepAngle = DEGREES_360 - startAngle * 2,
		useCenter = false,
		topLeft = Offset(strokeWidth / 2, strokeWidth / 2),
		size = Size(size - strokeWidth, size - strokeWidth),
		style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
	)
}

// Angle in degrees taken up by half the stroke width on the arc's radius
private fun getOffsetDeg(strokeWidth: Float, size: Float): Float {
	// For a stroke of 4 and a size of 40, this is atan(2/18), about 6.34 degrees, so the sweep is
	// about 347.3 degrees.
	return (atan(strokeWidth / 2 / (size / 2 - strokeWidth / 2)) * DEGREES_180 / PI).toFloat()
}

@Preview
@Composable
fun SpinnerPreview() {
	DesignSystemTheme {
		Spinner()
	}
}
