/*
 * Draws the image as an ImageView normally would, then, when mask is set, keeps only the parts the
 * mask covers with opaque pixels. Assigning mask does not itself redraw the view.
 */
package ru.telvolin.sso.view.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

internal class MaskedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyle) {

    private val maskPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // DST_IN keeps the already-drawn image only where the mask has alpha and scales each
        // pixel's alpha by the mask's, so a fully transparent mask pixel erases the image there.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    var mask: Drawable? = null

    init {
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        // The offscreen layer confines the blend, so DST_IN cannot erase what the parent drew
        // beneath this view.
        val layer = canvas.saveLayer(0F, 0F, width.toFloat(), height.toFloat(), null, LAYER_FLAGS)

        super.onDraw(canvas)

        mask?.let {
            val maskedBitmap =
                if (it is BitmapDrawable && it.bitmap != null) {
                    // A bitmap mask is drawn at its own pixel size from the top-left, while any
                    // other drawable is stretched to the view into a new bitmap on each draw.
                    it.bitmap
                } else {
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                        eraseColor(Color.TRANSPARENT)
                        val maskCanvas = Canvas(this)
                        it.setBounds(0, 0, maskCanvas.width, maskCanvas.height)
                        it.draw(maskCanvas)
                    }
                }
            canvas.drawBitmap(maskedBitmap, 0F, 0F, maskPaint)
        }

        canvas.restoreToCount(layer)
    }

    private companion object {
        private const val LAYER_FLAGS = Canvas.MATRIX_SAVE_FLAG or
            Canvas.CLIP_SAVE_FLAG or
            Canvas.HAS_ALPHA_LAYER_SAVE_FLAG or
            Canvas.FULL_COLOR_LAYER_SAVE_FLAG or
            Canvas.CLIP_TO_LAYER_SAVE_FLAG
    }
}
