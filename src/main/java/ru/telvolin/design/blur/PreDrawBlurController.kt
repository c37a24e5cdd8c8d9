package ru.telvolin.design.blur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.ColorInt

private const val SCALE_FACTOR = 6f
private const val DEFAULT_RADIUS = 16f

/**
 * Before each frame draws the part of [rootView] that lies behind [blurView] into a scaled-down
 * bitmap, blurs it with [algorithm] and draws it, with [overlayColor] over it, as the view's
 * background.
 */
class PreDrawBlurController(
    private val blurView: View,
    private val rootView: ViewGroup,
    @ColorInt private val overlayColor: Int,
    private val algorithm: BlurAlgorithm
) : BlurController {

    private var blurRadius = DEFAULT_RADIUS
    private var blurEnabled = true
    private var frameClearDrawable: Drawable? = null
    private var internalBitmap: Bitmap? = null
    private var internalCanvas: Canvas? = null
    private var isBlurring = false
    private val rootLocation = IntArray(2)
    private val blurViewLocation = IntArray(2)

    private val drawListener = ViewTreeObserver.OnPreDrawListener {
        updateBlur()
        true
    }

    init {
        updateBlurViewSize()
    }

    private fun updateBlur() {
        val bitmap = internalBitmap ?: return
        val canvas = internalCanvas ?: return
        if (!blurEnabled) return
        isBlurring = true
        rootView.getLocationOnScreen(rootLocation)
        blurView.getLocationOnScreen(blurViewLocation)
        val save = canvas.save()
        canvas.scale(bitmap.width / blurView.width.toFloat(), bitmap.height / blurView.height.toFloat())
        canvas.translate(
            (rootLocation[0] - blurViewLocation[0]).toFloat(),
            (rootLocation[1] - blurViewLocation[1]).toFloat()
        )
        frameClearDrawable?.draw(canvas) ?: bitmap.eraseColor(0)
        rootView.draw(canvas)
        canvas.restoreToCount(save)
        internalBitmap = algorithm.blur(bitmap, blurRadius)
        isBlurring = false
    }

    override fun draw(canvas: Canvas): Boolean {
        // The root draws the blur view too while it is copied: that pass draws nothing.
        if (isBlurring) return false
        val bitmap = internalBitmap
        if (!blurEnabled || bitmap == null) return true
        val save = canvas.save()
        canvas.scale(blurView.width / bitmap.width.toFloat(), blurView.height / bitmap.height.toFloat())
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        canvas.restoreToCount(save)
        canvas.drawColor(overlayColor)
        return true
    }

    override fun updateBlurViewSize() {
        val width = (blurView.measuredWidth / SCALE_FACTOR).toInt()
        val height = (blurView.measuredHeight / SCALE_FACTOR).toInt()
        if (width <= 0 || height <= 0) {
            blurView.setWillNotDraw(true)
            return
        }
        blurView.setWillNotDraw(false)
        internalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
            internalCanvas = Canvas(it)
        }
        updateBlur()
    }

    override fun destroy() {
        setBlurAutoUpdate(false)
        algorithm.destroy()
    }

    override fun setBlurEnabled(enabled: Boolean): BlurViewFacade {
        blurEnabled = enabled
        setBlurAutoUpdate(enabled)
        blurView.invalidate()
        return this
    }

    override fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade {
        rootView.viewTreeObserver.removeOnPreDrawListener(drawListener)
        if (enabled) rootView.viewTreeObserver.addOnPreDrawListener(drawListener)
        return this
    }

    override fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurViewFacade {
        this.frameClearDrawable = frameClearDrawable
        return this
    }

    override fun setBlurRadius(radius: Float): BlurViewFacade {
        blurRadius = radius
        return this
    }
}
