/*
 * Clips all child drawing to a rounded rectangle that covers the view's bounds. The rectangle is
 * rebuilt on each size change. The radius is in pixels, defaults to 24dp, and setting it triggers
 * a redraw.
 */
package ru.telvolin.profile.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import ru.telvolin.profile.utils.DimensionUtils

/**
 * UI контейнер, скругляющий дочерние элементы
 * */
class RoundedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var borderRadius: Float = DimensionUtils.dpToPx(24).toFloat()
        set(newRadius) {
            field = newRadius
            invalidate()
        }

    /**
     * This is assigned only in onSizeChanged, so dispatchDraw relies on a size change having
     * happened first.
     */
    private lateinit var roundedRect: RectF

    /**
     * Only child drawing is clipped, because the view's own background is drawn before
     * dispatchDraw.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val save: Int = canvas.save()
        val clipPath: Path = Path().apply {
            addRoundRect(
                roundedRect,
                borderRadius,
                borderRadius,
                Path.Direction.CW
            )
        }
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        // Restoring the saved state removes the clip, so later drawing on the same canvas is not
        // clipped.
        canvas.restoreToCount(save)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        roundedRect = RectF(
            0f,
            0f,
            width.toFloat(),
            height.toFloat()
        )
    }
}
