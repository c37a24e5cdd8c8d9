/*
 * Draws a rounded placeholder block filled with a background color and sweeps a lighter band
 * across it in an endless loop. Attaching to a window starts a repeating animator whose update
 * listener shifts the gradient shader sideways and invalidates, and detaching cancels and drops
 * it. The shader is built in onSizeChanged from the current width, so the band is not drawn until
 * the view has been sized, while onDraw paints both layers each frame.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.ub.smartresident.R

class ShimmerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val backgroundPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply { color = resources.getColor(R.color.white_space) }
    private val shimmerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var shader: LinearGradient? = null

    /**
     * Sets the band's half-width as a fraction of the view width, so for a 200 px view the
     * gradient spans 30 px on each side of its center.
     */
    private val shimmerWidthRatio = 0.15f
    private val durationMs = 1200L
    private val cornerRadius = resources.displayMetrics.density * 16f
    private var translateX = 0f

    private var animator: ValueAnimator? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startShimmer()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    private fun ensureShader() {
        val w = width.coerceAtLeast(1)
        val shimmerWidth = (w * shimmerWidthRatio).toInt().coerceAtLeast(1)

        shader = LinearGradient(
            -shimmerWidth.toFloat(), 0f, shimmerWidth.toFloat(), 0f,
            intArrayOf(
                backgroundPaint.color,
                resources.getColor(R.color.pure_white_20),
                backgroundPaint.color
            ),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
        shimmerPaint.shader = shader
    }

    private fun startShimmer() {
        // Stops a second animator from starting if attach runs again while one is still running;
        // after detach the field is null, so a fresh animator is made.
        if (animator?.isRunning == true) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMs
            repeatCount = ValueAnimator.INFINITE
            // With a width of 200, the band center moves from -30 at value 0 to 200 at value 1, so
            // it starts fully off the left edge (gradient -60..0) and ends centered on the right
            // edge.
            addUpdateListener {
                // Sweep the highlight from just off the left edge to the right edge
                translateX = (width + width * shimmerWidthRatio) * (it.animatedValue as Float) -
                        (width * shimmerWidthRatio)
                shader?.let { s ->
                    val m = Matrix().apply { setTranslate(translateX, 0f) }
                    s.setLocalMatrix(m)
                    shimmerPaint.shader = s
                }
                invalidate()
            }
            start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        ensureShader()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)

        val save = canvas.saveLayer(rect, null)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shimmerPaint)
        canvas.restoreToCount(save)
    }
}
