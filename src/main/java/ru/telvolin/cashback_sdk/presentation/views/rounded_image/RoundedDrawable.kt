/*
 * Draws a bitmap through a BitmapShader so it can be clipped to a rounded rectangle, with a
 * per-corner choice of keeping a corner square. The shader's local matrix is rebuilt from the
 * bitmap size, the current bounds and the scale type whenever the bounds or the scale type change,
 * so the image lands in place only after onBoundsChange has run. draw paints a rounded rect and
 * then, for each corner flagged as not rounded, paints a radius-sized square over it with the same
 * paint, which fills that corner back in. The companion factories accept a bitmap or any drawable,
 * and rasterize non-bitmap drawables first.
 */
package ru.telvolin.cashback_sdk.presentation.views.rounded_image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Built only through fromBitmap or fromDrawable; starts with all four corners rounded, FIT_XY
 * scaling and an identity matrix until bounds arrive.
 */
class RoundedDrawable private constructor(
    private val bitmap: Bitmap,
    private var cornerRadius: Float = 0f,
    tileMode: Shader.TileMode,
) : Drawable() {

    private val bitmapWidth: Int
        get() = bitmap.width

    private val bitmapHeight: Int
        get() = bitmap.height

    /**
     * Destination area, copied from the bounds in onBoundsChange; it is empty until then, so draw
     * paints nothing before bounds are set.
     */
    private var drawableRect: RectF = RectF()
    /**
     * Reused scratch rect for the square corner patches, so draw allocates nothing per corner.
     */
    private var squareCornersRect: RectF = RectF()
    /**
     * Source rectangle in bitmap pixels, used by the setRectToRect cases of updateShaderMatrix.
     */
    private var bitmapRect = RectF(0f, 0f, bitmapWidth.toFloat(), bitmapHeight.toFloat())
    private var bitmapShader: BitmapShader? = null

    private var scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY

    private val bitmapPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * Indexed by Corner.index; false marks a corner that draw squares off again.
     */
    private var cornersRounded = arrayOf(true, true, true, true)

    /**
     * The new shader has an identity local matrix; the mapping to the bounds is applied later by
     * updateShaderMatrix.
     */
    init {
        bitmapShader = BitmapShader(
            bitmap,
            tileMode,
            tileMode,
        )
    }

    override fun draw(canvas: Canvas) {
        // Reassigned on every draw so that a shader replaced by setTileMode is picked up.
        bitmapPaint.shader = bitmapShader
        if (cornerRadius > 0) {
            canvas.drawRoundRect(
                drawableRect,
                cornerRadius,
                cornerRadius,
                bitmapPaint,
            )
            // Must follow the rounded rect: the squares overwrite the transparent corner cut-outs
            // with bitmap pixels.
            redrawBitmapForSquareCorners(canvas)
        } else {
            canvas.drawRect(
                drawableRect,
                bitmapPaint,
            )
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        drawableRect.set(bounds)
        // The bounds drive the scale-type mapping, so the matrix is recomputed before
        // invalidating.
        updateShaderMatrix()
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        bitmapPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bitmapPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getIntrinsicWidth(): Int = bitmapWidth

    override fun getIntrinsicHeight(): Int = bitmapHeight

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // Rounded corners leave transparent pixels, so the drawable never reports itself opaque.
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Stores the radius and the flags only; the caller must invalidate for the change to show.
     */
    fun setCornerRadius(
        radius: Float,
        topLeft: Boolean,
        topRight: Boolean,
        bottomRight: Boolean,
        bottomLeft: Boolean,
    ) {
        cornerRadius = radius
        cornersRounded[Corner.TopLeft.index] = topLeft
        cornersRounded[Corner.TopRight.index] = topRight
        cornersRounded[Corner.BottomRight.index] = bottomRight
        cornersRounded[Corner.BottomLeft.index] = bottomLeft
    }

    fun setScaleType(scaleType: ImageView.ScaleType) {
        this.scaleType = scaleType
        updateShaderMatrix()
    }

    val matrix = Matrix()

    /**
     * Copies into the shared matrix; a null argument leaves it unchanged. The copy reaches the
     * shader only when updateShaderMatrix or setTileMode next runs, and updateShaderMatrix keeps
     * it only for the MATRIX scale type.
     */
    fun setMatrix(matrix: Matrix?) {
        if (matrix != null) {
            this.matrix.set(matrix)
        }
    }

    fun setTileMode(tileMode: Shader.TileMode) {
        bitmapShader = BitmapShader(bitmap, tileMode, tileMode)
        // A fresh shader has an identity local matrix, so the current mapping is reapplied to it.
        bitmapShader?.setLocalMatrix(matrix)
    }

    // Paints square corners over the rounded ones that should not be rounded
    private fun redrawBitmapForSquareCorners(canvas: Canvas) {
        // Each patch is radius by radius and anchored at its corner. Example: with bounds
        // 0,0,100,80 and radius 10, a square bottom-right corner is the patch from 90,70 to
        // 100,80.
        if (cornersRounded.isNotEmpty() && !(cornerRadius <= 0)) {
            val left = drawableRect.left
            val top = drawableRect.top
            val right = left + drawableRect.width()
            val bottom = top + drawableRect.height()
            val cornerRadius = this.cornerRadius
            // The condition holds when the flag is false.
            if (true != cornersRounded[Corner.TopLeft.index]) {
                squareCornersRect.set(left, top, left + cornerRadius, top + cornerRadius)
                canvas.drawRect(squareCornersRect, bitmapPaint)
            }
            if (true != cornersRounded[Corner.TopRight.index]) {
                squareCornersRect.set(right - cornerRadius, top, right, top + cornerRadius)
                canvas.drawRect(squareCornersRect, bitmapPaint)
            }
            if (true != cornersRounded[Corner.BottomRight.index]) {
                squareCornersRect.set(
                    right - cornerRadius,
                    bottom - cornerRadius,
                    right,
                    bottom,
                )
                canvas.drawRect(squareCornersRect, bitmapPaint)
            }
            if (true != cornersRounded[Corner.BottomLeft.index]) {
                squareCornersRect.set(
                    left,
                    bottom - cornerRadius,
                    left + cornerRadius,
                    bottom,
                )
                canvas.drawRect(squareCornersRect, bitmapPaint)
            }
        }
    }

    private fun updateShaderMatrix() {
        // This local copy of the bounds is the mapping target; it shadows the field, so
        // this.bitmapRect below is the source rectangle in bitmap pixels.
        val bitmapRect = RectF(drawableRect)

        var dx = 0f
        var dy = 0f
        // MATRIX keeps whatever setMatrix copied in; every other type starts from identity.
        if (scaleType != ImageView.ScaleType.MATRIX) {
            matrix.reset()
        }
        when (scaleType) {
            ImageView.ScaleType.CENTER -> {
                matrix.setTranslate(
                    (bitmapRect.width() - bitmapWidth) * 0.5f,
                    (bitmapRect.height() - bitmapHeight) * 0.5f,
                )
            }

            ImageView.ScaleType.CENTER_INSIDE -> {
                // Scales down only when the bitmap is larger than the bounds on some axis;
                // otherwise it is centered at its natural size, as with CENTER.
                if (bitmapWidth > bitmapRect.width() || bitmapHeight > bitmapRect.height()) {
                    matrix.setRectToRect(
                        this.bitmapRect,
                        bitmapRect,
                        Matrix.ScaleToFit.CENTER,
                    )
                } else {
                    matrix.setTranslate(
                        (bitmapRect.width() - bitmapWidth) * 0.5f,
                        (bitmapRect.height() - bitmapHeight) * 0.5f,
                    )
                }
            }

            ImageView.ScaleType.CENTER_CROP -> {
                var scale: Float
                // Compares aspect ratios without dividing. Example: a 200x100 bitmap in 100x100
                // bounds gives 20000 > 10000, so scale = 1 and dx = -50, which crops 50 px from
                // each side.
                if (bitmapWidth * bitmapRect.height() > bitmapHeight * bitmapRect.width()) {
                    scale = bitmapRect.height() / bitmapHeight
                    dx = (bitmapRect.width() - bitmapWidth * scale) * 0.5f
                } else {
                    scale = bitmapRect.width() / bitmapWidth
                    dy = (bitmapRect.height() - bitmapHeight * scale) * 0.5f
                }
                matrix.setScale(scale, scale)
                matrix.postTranslate(dx, dy)
            }

            ImageView.ScaleType.FIT_CENTER -> {
                var scale: Float
                // Same comparison as CENTER_CROP with the axes swapped: a 200x100 bitmap in
                // 100x100 bounds gives scale 0.5 and dy = 25, which leaves 25 px bands above and
                // below.
                if (bitmapWidth * bitmapRect.height() > bitmapHeight * bitmapRect.width()) {
                    scale = bitmapRect.width() / bitmapWidth
                    dy = (bitmapRect.height() - bitmapHeight * scale) * 0.5f
                } else {
                    scale = bitmapRect.height() / bitmapHeight
                    dx = (bitmapRect.width() - bitmapWidth * scale) * 0.5f
                }
                matrix.setScale(scale, scale)
                matrix.postTranslate(dx, dy)
            }

            ImageView.ScaleType.FIT_START -> {
                matrix.setRectToRect(
                    this.bitmapRect,
                    bitmapRect,
                    Matrix.ScaleToFit.START,
                )
            }

            ImageView.ScaleType.FIT_END -> {
                matrix.setRectToRect(
                    this.bitmapRect,
                    bitmapRect,
                    Matrix.ScaleToFit.END,
                )
            }

            ImageView.ScaleType.FIT_XY -> {
                matrix.setRectToRect(
                    this.bitmapRect,
                    bitmapRect,
                    Matrix.ScaleToFit.FILL,
                )
            }

            ImageView.ScaleType.MATRIX -> {}
        }
        bitmapShader?.setLocalMatrix(matrix)
    }

    companion object {
        fun fromBitmap(
            bitmap: Bitmap,
            cornerRadius: Float,
            tileMode: Shader.TileMode,
        ): RoundedDrawable {
            return RoundedDrawable(bitmap, cornerRadius, tileMode)
        }

        fun fromDrawable(
            drawable: Drawable,
            cornerRadius: Float,
            tileMode: Shader.TileMode,
        ): RoundedDrawable {
            // The bitmap of a BitmapDrawable is reused as it is; any other drawable is rendered
            // into a new bitmap.
            return if (drawable is BitmapDrawable) {
                fromBitmap(drawable.bitmap, cornerRadius, tileMode)
            } else {
                val bitmap = drawable.toBitmap()
                RoundedDrawable(bitmap, cornerRadius, tileMode)
            }
        }

        private fun Drawable.toBitmap(): Bitmap {
            if (this is BitmapDrawable) {
                return bitmap
            }
            // A drawable with no intrinsic size, such as one reporting -1, still gets a bitmap of
            // at least 2 by 2 px.
            val bitmap =
                Bitmap.createBitmap(
                    Math.max(intrinsicWidth, 2),
                    Math.max(intrinsicHeight, 2),
                    Bitmap.Config.ARGB_8888,
                )
            val canvas = Canvas(bitmap)
            // Sets the source drawable's bounds to the bitmap size before drawing it.
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
            return bitmap
        }
    }
}
