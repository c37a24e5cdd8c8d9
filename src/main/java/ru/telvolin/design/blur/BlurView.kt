// Stand-in for the blur renderer: no blur is computed; while enabled the view draws its overlay colour over its content.
package ru.telvolin.design.blur

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt

private const val DEFAULT_BLUR_RADIUS = 25f

/**
 * Frame that shows a frosted layer over the views of [rootView] behind it.
 */
open class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    @ColorInt
    private var overlayColor: Int = Color.TRANSPARENT
    private var blurEnabled: Boolean = false
    var rootView: ViewGroup? = null
        private set
    var blurRadius: Float = DEFAULT_BLUR_RADIUS
        private set

    init {
        setWillNotDraw(false)
    }

    fun setupWith(root: ViewGroup, radius: Float): BlurView {
        rootView = root
        blurRadius = radius
        invalidate()
        return this
    }

    fun setOverlayColor(@ColorInt color: Int): BlurView {
        overlayColor = color
        invalidate()
        return this
    }

    open fun setBlurEnabled(enabled: Boolean): BlurView {
        blurEnabled = enabled
        invalidate()
        return this
    }

    override fun draw(canvas: Canvas) {
        if (blurEnabled && rootView != null) canvas.drawColor(overlayColor)
        super.draw(canvas)
    }
}

/** Finds the activity behind this context, through context wrappers. */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/** Blurs what lies behind this view inside [root]. */
fun BlurView.setupBlurView(root: ViewGroup, radius: Float) {
    setupWith(root, radius)
}

/** Blurs what lies behind this view inside the activity's content. */
fun BlurView.setupBlurView(activity: Activity, radius: Float = DEFAULT_BLUR_RADIUS) {
    setupBlurView(activity.findViewById<ViewGroup>(android.R.id.content)!!, radius)
}

fun setupBlurView(blurView: BlurView, activity: Activity, strength: Int) {
    blurView.setupBlurView(activity, strength.toFloat())
}

@JvmName("setupBlurViewIn")
fun setupBlurView(blurView: BlurView, root: ViewGroup, radius: Float) {
    blurView.setupBlurView(root, radius)
}
