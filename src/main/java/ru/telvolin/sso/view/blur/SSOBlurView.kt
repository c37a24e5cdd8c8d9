/*
 * A FrameLayout that reads its overlay color from the SSOBlurView styleable attributes and hands
 * drawing and lifecycle work to a BlurRenderer delegate. Each constructor resolves overlayColor
 * and falls back to the sso_control_blur color resource when the attribute is not set. The
 * delegate starts as a no-op renderer. Attaching to a hardware-accelerated window makes it
 * visible, size changes call prepare, and detaching destroys it and puts a fresh no-op renderer in
 * its place.
 */
package ru.telvolin.sso.view.blur

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import ru.telvolin.sso.R
import ru.telvolin.sso.internal.BlurRenderer
import ru.telvolin.sso.internal.NoOpBlurRenderer

class SSOBlurView : FrameLayout {

    @JvmField
    internal var blurDelegate: BlurRenderer = NoOpBlurRenderer()

    @ColorInt
    var overlayColor: Int = 0

    constructor(context: Context) : super(context) {
        val array = getContext().obtainStyledAttributes(null, R.styleable.SSOBlurView, 0, 0)
        overlayColor = array.getColor(
            R.styleable.SSOBlurView_ssoBlurOverlayColor,
            ContextCompat.getColor(getContext(), R.color.sso_control_blur),
        )
        array.recycle()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = getContext().obtainStyledAttributes(attrs, R.styleable.SSOBlurView, 0, 0)
        overlayColor = array.getColor(
            R.styleable.SSOBlurView_ssoBlurOverlayColor,
            ContextCompat.getColor(getContext(), R.color.sso_control_blur),
        )
        array.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Only this constructor passes defStyleAttr, so a theme-level default style can supply the
        // overlay color only when the view is built through this path.
        val array = getContext().obtainStyledAttributes(attrs, R.styleable.SSOBlurView, defStyleAttr, 0)
        overlayColor = array.getColor(
            R.styleable.SSOBlurView_ssoBlurOverlayColor,
            ContextCompat.getColor(getContext(), R.color.sso_control_blur),
        )
        array.recycle()
    }

    override fun draw(canvas: Canvas) {
        // The delegate decides whether normal drawing runs; when it returns false, neither this
        // view's own drawing nor its children are drawn.
        if (blurDelegate.draw(canvas)) {
            super.draw(canvas)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // In a software-rendered window the delegate is never made visible.
        if (isHardwareAccelerated) {
            blurDelegate.setVisible(true)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        blurDelegate.destroy()
        // After detaching, draw, prepare and setVisible calls reach a new no-op renderer and never
        // the destroyed one.
        blurDelegate = NoOpBlurRenderer()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        blurDelegate.prepare()
    }
}
