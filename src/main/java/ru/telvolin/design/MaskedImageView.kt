package ru.telvolin.design

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap

/**
 * Image view that keeps only the pixels lying under the opaque part of its mask.
 */
class MaskedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var mask: Drawable? = null
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    fun setMask(mask: Drawable?) {
        this.mask = mask
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val mask = mask
        if (mask == null || width == 0 || height == 0) {
            super.onDraw(canvas)
            return
        }
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.onDraw(canvas)
        val maskBitmap: Bitmap = mask.toBitmap(width, height)
        canvas.drawBitmap(maskBitmap, 0f, 0f, maskPaint)
        canvas.restoreToCount(layer)
    }
}
