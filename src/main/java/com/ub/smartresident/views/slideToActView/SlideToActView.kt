package com.ub.smartresident.views.slideToActView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A slider with a label: dragging the thumb to the end completes the action, shows [endText] and
 * calls [onSlideCompleteListener]; a release short of the end moves the thumb back.
 */
class SlideToActView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnSlideCompleteListener {
        fun onSlideComplete(view: SlideToActView)
    }

    var text: CharSequence = ""
        set(value) { field = value; invalidate() }

    var endText: CharSequence = ""
        set(value) { field = value; invalidate() }

    var onSlideCompleteListener: OnSlideCompleteListener? = null

    private var position = 0f
    private var completed = false
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1D2023") }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E30611") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 14 * resources.displayMetrics.scaledDensity
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (56 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    private val travel: Float get() = (width - height).coerceAtLeast(0).toFloat()

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, trackPaint)
        val label = if (completed) endText else text
        canvas.drawText(label.toString(), width / 2f, radius - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        canvas.drawCircle(radius + position, radius, radius, thumbPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || completed) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> if (event.x > height) return false
            MotionEvent.ACTION_MOVE -> {
                position = (event.x - height / 2f).coerceIn(0f, travel)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (travel > 0 && position >= travel * 0.9f) {
                    completed = true
                    position = travel
                    invalidate()
                    onSlideCompleteListener?.onSlideComplete(this)
                    postDelayed({ resetSlider() }, 1000)
                } else {
                    position = 0f
                    invalidate()
                }
            }
        }
        return true
    }

    // Moves the thumb back to the start, ready for the next slide.
    private fun resetSlider() {
        completed = false
        position = 0f
        invalidate()
    }
}
