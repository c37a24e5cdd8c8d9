/*
 * Draws a horizontal bar as two filled rectangles: a full-width background and, over it, a
 * left-aligned strip whose width is the progress fraction of the view's width. The colors come
 * from the CashbackLinearProgressBar styleable attributes and are read once at construction,
 * defaulting to gray and red. Setting progress triggers a redraw.
 */
package ru.telvolin.cashback_sdk.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import ru.telvolin.cashback_sdk.R

class LinearProgressBar(context: Context, private val attrs: AttributeSet) :
    View(context, attrs) {

    private val progressRect: Rect = Rect()
    private val backgroundRect: Rect = Rect()

    private val progressPaint: Paint = Paint()
    private val backgroundPaint: Paint = Paint()

    // Runs after the paints above are created, since init() configures them
    init {
        init()
    }

    /**
     * A fraction of the width that is used as given, without clamping: 0.25 on a 200 px wide view
     * fills 50 px.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        backgroundRect.top = 0
        backgroundRect.bottom = height
        backgroundRect.left = 0
        backgroundRect.right = width

        canvas.drawRect(backgroundRect, backgroundPaint)

        progressRect.top = 0
        progressRect.bottom = height
        progressRect.left = 0
        progressRect.right = (width * progress).toInt()

        canvas.drawRect(progressRect, progressPaint)
    }

    private fun init() {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.CashbackLinearProgressBar,
            0,
            0
        )
        val backgroundColor =
            array.getColor(R.styleable.CashbackLinearProgressBar_backgroundColor, Color.GRAY)
        val progressColor =
            array.getColor(R.styleable.CashbackLinearProgressBar_progressColor, Color.RED)
        // Recycling releases the TypedArray, so both colors must be read before this call.
        array.recycle()

        backgroundPaint.color = backgroundColor
        progressPaint.color = progressColor
    }
}
