/*
 * Draws a square image view that shows its drawable as an oval, with a gradient ring added when
 * isPremium is set. onMeasure makes the view square. onSizeChanged records the oval bounds and an
 * inset ring. updateShader turns the drawable into a bitmap shader sized to the view and builds
 * the ring gradient, and setImageDrawable calls it again when the image changes. onDraw skips the
 * parent's drawing, so the image appears only once the view has a nonzero size and a drawable.
 */
package ru.telvolin.profile.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import ru.telvolin.profile.utils.DimensionUtils

class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * This is 32 dp in pixels, read from the system display density, so at density 2 it is 64
         * px.
         */
        private val defaultSize = (32 * Resources.getSystem().displayMetrics.density).toInt()
    }

    var isPremium: Boolean = false
        set(value) {
            // The setter redraws the view because onDraw reads this flag to decide whether to draw
            // the ring.
            field = value
            invalidate()
        }

    private val outerRect = Rect()
    private val innerRect = Rect()

    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val gradientColors = intArrayOf(
        Color.parseColor("#E30611"),
        Color.parseColor("#FF73F9"),
        Color.parseColor("#7000FF"),
    )

    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DimensionUtils.dpToPx(2).toFloat()
    }

    @SuppressLint("DrawAllocation")
    private fun updateShader(width: Int, height: Int) {
        // Before layout the width is 0, so a drawable set that early is skipped here and picked up
        // later by onSizeChanged.
        if (width == 0 || drawable == null) {
            return
        }

        val bitmap = drawable.toBitmap(width, height, Bitmap.Config.ARGB_8888)

        fillPaint.shader =
            BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        // The gradient runs diagonally from the top-left to the bottom-right corner. Before the
        // first stop and after the last, the edge colours are clamped.
        strokePaint.shader = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            gradientColors,
            floatArrayOf(0.12f, 0.48f, 0.89f),
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawOval(RectF(outerRect), fillPaint)
        if (isPremium) {
            canvas.drawOval(RectF(innerRect), strokePaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the width spec is used, and its size also becomes the height, so the view is always
        // square.
        val size = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.UNSPECIFIED -> defaultSize
            MeasureSpec.AT_MOST -> MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            else -> MeasureSpec.getSize(widthMeasureSpec)
        }
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w == 0) {
            return
        }
        outerRect.left = 0
        outerRect.top = 0
        outerRect.right = w
        outerRect.bottom = h
        innerRect.left = 0
        innerRect.top = 0
        innerRect.right = w
        innerRect.bottom = h
        // A stroke is drawn centred on the oval's edge, so this inset keeps its outer half inside
        // the view. If dpToPx(2) gives 6 px, the inset is 3 + 1 = 4 px on each side.
        val inset = (strokePaint.strokeWidth / 2).toInt() + 1
        innerRect.inset(inset, inset)

        updateShader(w, h)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // This uses the current view size, so the new image replaces the old shader straight away
        // once the view has been laid out.
        updateShader(width, height)
    }

}
