/*
 * Draws a loading indicator as a square view whose ring is stroked with a sweep gradient fading
 * from transparent to the style colour, spun endlessly at one turn per second. updateParams
 * resolves size and colour from resources, recomputes stroke width, arc rectangle and cap offset,
 * and reconfigures the single shared paint. The size and style setters and the attribute reader
 * all go through it. The rotation starts on first draw and is cleared on a size change so the next
 * draw restarts it around the new centre.
 */
package ru.telvolin.design

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import kotlin.math.PI
import kotlin.math.atan
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.telvolin.design.spinner.R

public open class Spinner : View {

    private var baseColor = 0
    /**
     * Side of the square view in pixels, resolved from the size's dimension resource.
     */
    private var baseSize = 0
    private var baseRect = RectF()
    /**
     * Degrees trimmed from each end of the arc so the two round caps meet at the gap instead of
     * overlapping.
     */
    private var offset = 0f
    private val paint = Paint()

    private var anim: RotateAnimation? = null

    public var size: SpinnerSize = SpinnerSize.MEDIUM
        set(value) {
            field = value
            // The next draw starts the rotation again around the new centre.
            anim = null
            updateParams()
        }

    public var style: SpinnerColor = SpinnerColor.Accent
        set(value) {
            field = value
            updateParams()
        }

    private var strokeWidth = 0f

    public constructor(context: Context) : super(context) {
        baseColor = ResourcesCompat.getColor(resources, style.value, null)
        baseSize = context.resources.getDimensionPixelSize(size.value)
        // The stroke is a fixed fraction of the side, for example 48 px gives about 6.61 px.
        strokeWidth = baseSize / 7.26f
        // Inset by half the stroke so the stroked ring stays inside the view bounds.
        baseRect = RectF(strokeWidth / 2, strokeWidth / 2, baseSize - strokeWidth / 2, baseSize - strokeWidth / 2)
        offset = getOffsetDeg()
        // With no attributes to read, the paint gets its ring gradient and stroke here.
        updateParams()
    }

    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        baseColor = ResourcesCompat.getColor(resources, style.value, null)
        baseSize = context.resources.getDimensionPixelSize(size.value)
        strokeWidth = baseSize / 7.26f
        baseRect = RectF(strokeWidth / 2, strokeWidth / 2, baseSize - strokeWidth / 2, baseSize - strokeWidth / 2)
        offset = getOffsetDeg()
        // The size and style setters each call updateParams, so the paint is configured through
        // them here.
        readAttributes(context, attrs)
    }

    public constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        baseColor = ResourcesCompat.getColor(resources, style.value, null)
        baseSize = context.resources.getDimensionPixelSize(size.value)
        strokeWidth = baseSize / 7.26f
        baseRect = RectF(strokeWidth / 2, strokeWidth / 2, baseSize - strokeWidth / 2, baseSize - strokeWidth / 2)
        offset = getOffsetDeg()
        readAttributes(context, attrs)
    }

    private fun updateParams() {
        baseColor = ResourcesCompat.getColor(resources, style.value, null)
        baseSize = context.resources.getDimensionPixelSize(size.value)
        strokeWidth = baseSize / 7.26f
        baseRect = RectF(strokeWidth / 2, strokeWidth / 2, baseSize - strokeWidth / 2, baseSize - strokeWidth / 2)
        offset = getOffsetDeg()
        // Stops run from transparent over the first 9% of the sweep, through alpha 8, 35 and 65,
        // to the full colour at the end, giving a fading tail.
        val colors = intArrayOf(
            Color.TRANSPARENT, Color.TRANSPARENT, ColorUtils.setAlphaComponent(baseColor, 8),
            ColorUtils.setAlphaComponent(baseColor, 35), ColorUtils.setAlphaComponent(baseColor, 65), baseColor
        )
        val shader = SweepGradient(
            baseSize / 2f, baseSize / 2f,
            colors, floatArrayOf(0F, 0.09f, 0.25f, 0.5f, 0.65f, 1f)
        )

        paint.apply {
            this.shader = shader
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@Spinner.strokeWidth
        }
        // The view is measured and drawn again at the new size and colour.
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored, so the view is always a baseSize square whatever the
        // parent offers.
        setMeasuredDimension(baseSize, baseSize)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Started lazily on first draw; the non-null check keeps later frames from restarting it
        // until a size change clears it.
        if (anim == null) {
            createAnimation()
        }
        // The arc leaves a gap of 2 × offset around 0°, where the gradient starts; at 48 px the
        // offset is about 9.1°, so the sweep is about 341.8°.
        canvas.drawArc(baseRect, offset, 360f - offset * 2, false, paint)
    }

    private fun createAnimation() {
        val animation = RotateAnimation(
            0f, 360f, // circle rotating : 0 to 360 degrees
            baseSize / 2f, baseSize / 2f // set center position
        ).apply {
            repeatMode = Animation.RESTART
            repeatCount = Animation.INFINITE
            // One full turn every 1000 ms, kept at constant speed by the linear interpolator.
            duration = 1.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
            interpolator = LinearInterpolator()
        }
        startAnimation(animation)
        anim = animation
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.Spinner).also {
            try {
                // Attributes hold enum ordinals, and MEDIUM and Accent are the defaults when an
                // attribute is absent.
                size = SpinnerSize.valueOf(it.getInt(R.styleable.Spinner_spinnerSize, SpinnerSize.MEDIUM.ordinal))
                style = SpinnerColor.valueOf(it.getInt(R.styleable.Spinner_spinnerColor, SpinnerColor.Accent.ordinal))
            } finally {
                // Recycled in finally so the typed array is released even if a lookup throws.
                it.recycle()
            }
        }
    }

    /**
     * Angle in degrees taken by the round stroke cap at each end of the arc.
     */
    private fun getOffsetDeg(): Float {
        val radius = strokeWidth / 2
        // The cap radius seen from the centre at the arc radius (half side minus cap radius): 3.31
        // / 20.69 gives atan ≈ 0.159 rad ≈ 9.1°.
        return (atan(radius / (baseSize / 2 - radius)) * (180 / PI)).toFloat()
    }
}
