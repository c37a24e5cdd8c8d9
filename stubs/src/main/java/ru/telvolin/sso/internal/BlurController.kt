// Stand-in for the sign-in SDK's missing blur controller: draws a blurred, tinted copy of the root view behind the blur view.
package ru.telvolin.sso.internal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

internal class BlurController(
    private val blurView: View,
    private val root: ViewGroup,
    private var overlayColor: Int,
    private val algorithm: BlurProcessor,
) : BlurRenderer {
    var background: Drawable? = null
    var radius: Float = 15f
    private var enabled = true
    private var capturing = false

    override fun setRadius(radius: Int): BlurRenderer = apply { this.radius = radius.toFloat() }

    override fun setBlurEnabled(enabled: Boolean): BlurRenderer = apply { this.enabled = enabled; blurView.invalidate() }

    override fun setOverlayColor(color: Int): BlurRenderer = apply { overlayColor = color; blurView.invalidate() }

    override fun prepare() = blurView.invalidate()

    override fun draw(canvas: Canvas): Boolean {
        // The root also draws this view: that inner pass draws nothing.
        if (capturing) return false
        if (!enabled || root.width == 0 || root.height == 0) return true
        val bitmap = Bitmap.createBitmap(root.width / SCALE + 1, root.height / SCALE + 1, Bitmap.Config.ARGB_8888)
        val capture = Canvas(bitmap)
        capture.scale(1f / SCALE, 1f / SCALE)
        capturing = true
        try {
            background?.draw(capture)
            root.draw(capture)
        } finally {
            capturing = false
        }
        algorithm.blur(bitmap, radius.coerceIn(1f, 25f))
        canvas.save()
        canvas.scale(SCALE.toFloat(), SCALE.toFloat())
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        canvas.restore()
        canvas.drawColor(overlayColor)
        bitmap.recycle()
        return true
    }

    override fun setVisible(visible: Boolean): BlurRenderer = apply { enabled = visible }

    override fun destroy() = algorithm.release()

    private companion object {
        const val SCALE = 8
    }
}
