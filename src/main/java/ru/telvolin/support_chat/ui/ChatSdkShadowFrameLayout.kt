/*
 * Draws a rounded rectangle with a shadow layer behind the layout's children. The shadow radius,
 * offsets, color and corner radius come from XML attributes or from the public properties. They
 * are read again in every onDraw, so a change takes effect at the next redraw. Nothing here calls
 * invalidate when a property changes.
 */
package ru.telvolin.support_chat.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import ru_telvolin.chat_domain.R

class ChatSdkShadowFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val shadowPath = Path()
    private val shadowBounds = RectF()

    var shadowRadius: Float = 0f
    var shadowDx: Float = 0f
    var shadowDy: Float = 0f
    var shadowColor: Int = Color.BLACK
    var cornerRadius: Float = 0f

    init {
        setWillNotDraw(false) // Важно - FrameLayout по умолчанию не вызывает onDraw

        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.ChatSdkShadowFrameLayout)
            shadowRadius = a.getFloat(R.styleable.ChatSdkShadowFrameLayout_sfl_shadow_radius, 0f)
            shadowDx = a.getFloat(R.styleable.ChatSdkShadowFrameLayout_sfl_shadow_dx, 0f)
            shadowDy = a.getFloat(R.styleable.ChatSdkShadowFrameLayout_sdl_shadow_dy, 0f)
            shadowColor = a.getColor(R.styleable.ChatSdkShadowFrameLayout_sfl_shadow_color, Color.BLACK)
            cornerRadius = a.getDimension(R.styleable.ChatSdkShadowFrameLayout_sfl_corner_radius, 0f)
            a.recycle()
        }

        shadowPaint.color = shadowColor
    }

    override fun onDraw(canvas: Canvas) {
        shadowPaint.color = shadowColor
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)

        // The shape is inset by shadowRadius on every side so the blur stays inside the view; for
        // example, a 200x100 view with radius 8 gets the rect 8,8 to 192,92.
        shadowBounds.set(
            shadowRadius, // inset by the shadow radius
            shadowRadius,
            width - shadowRadius,
            height - shadowRadius
        )

        shadowPath.reset()
        shadowPath.addRoundRect(shadowBounds, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.drawPath(shadowPath, shadowPaint)
        // The shadow is drawn first so the children and the parent's own drawing appear on top of
        // it.
        super.onDraw(canvas)
    }
}
