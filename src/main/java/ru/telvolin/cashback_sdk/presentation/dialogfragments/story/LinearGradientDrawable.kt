/*
 * Draws a rounded rectangle filled with a linear gradient at any angle given in degrees.
 * onBoundsChange copies the bounds into rect, and draw rebuilds the shader from the current bounds
 * on each call. The gradient line runs through the centre and is as long as the bounds' diagonal,
 * so the whole shape is covered at any angle.
 */
package ru.telvolin.cashback_sdk.presentation.dialogfragments.story

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal class LinearGradientDrawable(
    private val colors: IntArray,
    private val positions: FloatArray?,
    private val angle: Float,
    private val cornerRadius: Float = 0f
) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var rect = RectF()

    override fun draw(canvas: Canvas) {
        // With empty bounds, nothing is drawn.
        if (bounds.isEmpty) return

        // Subtracting 90 makes 0 run bottom to top and 90 run left to right. Example: 300x400
        // bounds give a diagonal of 500 and a half-length of 250, with the centre at (150,200).
        // Angle 90 then gives a start of (-100,200) and an end of (400,200).
        val angleRad = Math.toRadians(angle - 90.0).toFloat()
        val centerX = bounds.exactCenterX()
        val centerY = bounds.exactCenterY()
        val length = sqrt(bounds.width().toDouble().pow(2) + bounds.height().toDouble().pow(2)).toFloat() / 2

        val startX = centerX - cos(angleRad) * length
        val startY = centerY - sin(angleRad) * length
        val endX = centerX + cos(angleRad) * length
        val endY = centerY + sin(angleRad) * length

        // CLAMP repeats the edge colours past the start and end points.
        paint.shader = LinearGradient(
            startX, startY, endX, endY,
            colors, positions, Shader.TileMode.CLAMP
        )
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        rect.set(bounds)
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        // Alpha scales the gradient colours through the shared paint.
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        // Always reported as translucent, because rounded corners and gradient colours may leave
        // pixels uncovered.
        return PixelFormat.TRANSLUCENT
    }
}
