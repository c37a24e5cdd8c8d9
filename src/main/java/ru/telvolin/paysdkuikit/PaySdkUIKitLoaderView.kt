/*
 * Draws three dots side by side in the centre of the padded content area and bobs them up and down
 * in a staggered wave. The dots and their animators are built on the first onDraw, once the view
 * has a size. Each animator writes a Dot's y and invalidates, so onDraw only paints current
 * positions. Visibility changes and window attach or detach start or stop the animators, but only
 * after that first draw.
 */
package ru.telvolin.paysdkuikit

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.animation.PathInterpolatorCompat
import ru.telvolin.paysdkuikit.ext.dp

internal class PaySdkUIKitLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Set by createDots; until then animators and dotsPoints are unassigned lateinit fields, so
     * startAnimation and stopAnimation return early.
     */
    private var isInitialized = false
    /**
     * Bounce amplitude: each dot moves this far above and below its rest line, and onMeasure
     * reserves it on both sides.
     */
    private val defaultDotTranslationY = context.dp(6)
    private var dotRadius = context.dp(3)
    private var dotMargin = context.dp(6)
    private val pathInterpolator: Interpolator = PathInterpolatorCompat.create(0.46f, 0.03f, 0.52f, 0.96f)
    /**
     * One top-to-bottom sweep of the repeating phase; the first rise from rest takes half of it.
     */
    private val defaultAnimationDurationMillis = 600L

    private lateinit var dotPaint: Paint
    private lateinit var dotsPoints: List<Dot>
    private lateinit var animators: List<Animator>

    class Dot(var x: Float, var y: Float)

    internal enum class LoaderType(
        @ColorRes val dotColorRes: Int,
        @ColorRes val backgroundColorRes: Int
    ) {

        TRANSPARENT_WHITE(
            dotColorRes = R.color.pay_sdk_uikit_common_white,
            backgroundColorRes = R.color.pay_sdk_uikit_common_transparent
        ),

        TRANSPARENT_BLACK(
            dotColorRes = R.color.pay_sdk_uikit_neutral_100,
            backgroundColorRes = R.color.pay_sdk_uikit_common_transparent
        )
    }

    init {
        // Type and paint come from XML attributes when given. Without attributes, or with an unset
        // type, TRANSPARENT_BLACK is used.
        attrs?.let { attributes ->
            context.obtainStyledAttributes(
                attributes, R.styleable.PaySdkLoaderView
            ).apply {
                // The default ordinal 1 maps back to TRANSPARENT_BLACK in toLoaderType; any value
                // other than 0 or 1 throws there.
                val loaderType = getInt(
                    R.styleable.PaySdkLoaderView_paySdkLoaderViewType,
                    LoaderType.TRANSPARENT_BLACK.ordinal
                )
                recycle()
                applyType(loaderType.toLoaderType())
            }
        } ?: applyType(LoaderType.TRANSPARENT_BLACK)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Three diameters plus two gaps: radius 3 and margin 6 give 18 + 12 = 30 dp plus padding;
        // height is 6 + 12 = 18 dp plus padding.
        val desiredWidth =
            dotRadius.toInt() * 6 + dotMargin.toInt() * 2 + paddingLeft + paddingRight
        val desiredHeight =
            dotRadius.toInt() * 2 + defaultDotTranslationY.toInt() * 2 + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Positions depend on width and height, known only after layout, so the dots are built
        // here once; createDots also starts the animation.
        if (!isInitialized) {
            dotsPoints = createDots()
        }

        dotsPoints.forEach { point ->
            canvas.drawCircle(point.x, point.y, dotRadius.toFloat(), dotPaint)
        }
    }

    private fun applyType(type: LoaderType) {
        dotPaint = Paint().apply {
            color = ContextCompat.getColor(context, type.dotColorRes)
        }

        setBackgroundColor(ContextCompat.getColor(context, type.backgroundColorRes))
    }

    private fun createDots(): List<Dot> {
        val centerDot = Dot(
            x = paddingLeft + ((width - paddingLeft - paddingRight) / 2f),
            y = paddingTop + ((height - paddingTop - paddingBottom) / 2f)
        )
        // Neighbours sit one diameter plus the margin from the centre, leaving dotMargin between
        // circle edges: centre x 50, radius 3, margin 6 gives 38 and 62.
        val leftDot = Dot(centerDot.x - dotRadius * 2 - dotMargin, (centerDot.y))
        val rightDot = Dot(centerDot.x + dotRadius * 2 + dotMargin, (centerDot.y))

        // Delays of 0, 150 and 300 ms, a quarter of the 600 ms cycle apart, make the dots peak one
        // after another.
        animators = listOf(
            createAnimators(leftDot, 0),
            createAnimators(centerDot, 150),
            createAnimators(rightDot, 300),
        )

        isInitialized = true

        startAnimation()

        return listOf(leftDot, centerDot, rightDot)
    }

    private fun createAnimators(dot: Dot, startDelay: Long): Animator {
        // Ranges are fixed from the rest y at creation: rest 9 with travel 6 rises 9 to 3 in 300
        // ms, then the repeating phase swings 3 to 15 and back forever.
        val firstAnimation =
            ValueAnimator.ofFloat(dot.y, dot.y - defaultDotTranslationY).apply {
                duration = defaultAnimationDurationMillis / 2
                interpolator = pathInterpolator
                addUpdateListener {
                    dot.y = it.animatedValue as Float
                    invalidate()
                }
            }

        val repeatedAnimation = ValueAnimator.ofFloat(
            dot.y - defaultDotTranslationY,
            dot.y + defaultDotTranslationY
        ).apply {
            duration = defaultAnimationDurationMillis
            interpolator = pathInterpolator
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                dot.y = it.animatedValue as Float
                invalidate()
            }
        }

        return AnimatorSet().apply {
            playSequentially(firstAnimation, repeatedAnimation)
            this.startDelay = startDelay
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            startAnimation()
        } else {
            stopAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    private fun startAnimation() {
        if (!isInitialized) {
            return
        }

        // Running animators are skipped so repeated calls do not restart them mid-cycle; a view
        // that is not visible starts none.
        animators
            .filter { it.isRunning.not() && visibility == View.VISIBLE }
            .forEach { animator ->
                animator.start()
            }
    }

    private fun stopAnimation() {
        if (!isInitialized) {
            return
        }

        animators.forEach { animator ->
            animator.end()
        }
    }

    /**
     * Both sizes are in dp. Once the dots exist they are rebuilt so positions and animator ranges
     * use the new sizes, and requestLayout makes onMeasure recompute the desired size.
     */
    internal fun setDotsSize(radius: Double, margins: Double) {
        this.dotRadius = context.dp(radius)
        this.dotMargin = context.dp(margins)
        if (isInitialized) {
            stopAnimation()
            dotsPoints = createDots()
        }
        requestLayout()
    }

    private fun Int.toLoaderType(): LoaderType = when (this) {
        0 -> LoaderType.TRANSPARENT_WHITE
        1 -> LoaderType.TRANSPARENT_BLACK
        else -> throw IllegalArgumentException("Somehow create DotsLoader with unknown type: $this")
    }
}
