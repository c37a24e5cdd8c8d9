/*
 * Image view that wraps every image it receives, whether from a drawable, a bitmap, a resource or
 * a URI, in a RoundedDrawable and keeps that wrapper in sync with the view's radius, per-corner
 * flags, tile mode and scale type. It keeps its own drawable and scaleType fields next to those of
 * the base view, and each setter builds or updates the wrapper through updateAttrs before handing
 * it to the base class. XML attributes read in init set the radius, scale type, tile mode and
 * corner flags; setShape changes the radius and flags at runtime. A corner is rounded only when
 * its flag is true, so a radius with no flags draws square corners.
 */
package ru.telvolin.cashback_sdk.presentation.views.rounded_image

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import ru.telvolin.cashback_sdk.R
import kotlin.math.abs

/**
 * A simple ImageView which displays everything in rounded edges
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The wrapped drawable; inside this class the name refers to this field, not to the base
     * getDrawable().
     */
    private var drawable: Drawable? = null
    /**
     * Resource id behind the current drawable, used to skip reloading the same id; null when the
     * image came from elsewhere.
     */
    private var resource: Int? = null
    private var scaleType = ImageView.ScaleType.FIT_CENTER

    // Attributes
    private var cornerRadius: Float = ZERO_RADIUS
    private var tileMode: Shader.TileMode? = null
    /**
     * Null until init fills it, so setShape calls made before then change no flags and the getters
     * below report not rounded.
     */
    private var cornerRadii: MutableMap<Corner, Boolean>? = null

    private val roundedTopLeft: Boolean
        get() = cornerRadii?.get(Corner.TopLeft) ?: NOT_ROUNDED

    private val roundedTopRight: Boolean
        get() = cornerRadii?.get(Corner.TopRight) ?: NOT_ROUNDED

    private val roundedBottomRight: Boolean
        get() = cornerRadii?.get(Corner.BottomRight) ?: NOT_ROUNDED

    private val roundedBottomLeft: Boolean
        get() = cornerRadii?.get(Corner.BottomLeft) ?: NOT_ROUNDED

    init {
        // The scale_type attribute value is used directly as an index into this array, so the
        // array's order defines the mapping.
        val types =
            arrayOf(
                ImageView.ScaleType.MATRIX,
                ImageView.ScaleType.FIT_XY,
                ImageView.ScaleType.FIT_START,
                ImageView.ScaleType.FIT_CENTER,
                ImageView.ScaleType.FIT_END,
                ImageView.ScaleType.CENTER,
                ImageView.ScaleType.CENTER_CROP,
                ImageView.ScaleType.CENTER_INSIDE,
            )

        // Indexed by tile_mode in the same way; DECAL exists from API 31 (S), so older devices
        // fall back to CLAMP.
        val modes =
            arrayOf(
                Shader.TileMode.CLAMP,
                Shader.TileMode.REPEAT,
                Shader.TileMode.MIRROR,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Shader.TileMode.DECAL
                } else {
                    Shader.TileMode.CLAMP
                },
            )

        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.RoundedImageView,
                defStyleAttr,
                0,
            )
        try {
            // A negative dimension is turned positive.
            cornerRadius =
                abs(
                    typedArray.getDimension(
                        R.styleable.RoundedImageView_corner_radius,
                        ZERO_RADIUS,
                    ),
                )

            val index = typedArray.getInt(R.styleable.RoundedImageView_scale_type, -1)
            if (index > -1) {
                setScaleType(types[index])
            }

            val tileModeIndex = typedArray.getInt(R.styleable.RoundedImageView_tile_mode, -1)
            if (tileModeIndex > -1) {
                tileMode = modes[tileModeIndex]
            }
            // The flags default to false and are read from XML only for a positive radius.
            // Example: corner_radius 8dp with only top_left_rounded true rounds just the top-left
            // corner; with no flag set, no corner is rounded.
            cornerRadii =
                mutableMapOf(
                    Corner.TopLeft to NOT_ROUNDED,
                    Corner.TopRight to NOT_ROUNDED,
                    Corner.BottomRight to NOT_ROUNDED,
                    Corner.BottomLeft to NOT_ROUNDED,
                )
            if (cornerRadius > ZERO_RADIUS) {
                cornerRadii?.set(
                    Corner.TopLeft,
                    typedArray.getBoolean(
                        R.styleable.RoundedImageView_top_left_rounded,
                        NOT_ROUNDED,
                    ),
                )
                cornerRadii?.set(
                    Corner.TopRight,
                    typedArray.getBoolean(
                        R.styleable.RoundedImageView_top_right_rounded,
                        NOT_ROUNDED,
                    ),
                )
                cornerRadii?.set(
                    Corner.BottomRight,
                    typedArray.getBoolean(
                        R.styleable.RoundedImageView_bottom_right_rounded,
                        NOT_ROUNDED,
                    ),
                )
                cornerRadii?.set(
                    Corner.BottomLeft,
                    typedArray.getBoolean(
                        R.styleable.RoundedImageView_bottom_left_rounded,
                        NOT_ROUNDED,
                    ),
                )
            }
            // Applies the XML tile mode to a wrapper that already exists; images set later get it
            // through the factories.
            val resDrawable = drawable
            if (resDrawable is RoundedDrawable && tileMode != null) {
                resDrawable.setTileMode(tileMode!!)
            }
            // Pushes the radius and the flags to any current wrapper; the typed array is recycled
            // in finally even if reading throws.
            updateDrawableAttrs()
        } finally {
            typedArray.recycle()
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // Clearing the id makes a later setImageResource with the previous id load it again.
        resource = null
        // Every non-bitmap drawable, including an existing RoundedDrawable, is rasterized at its
        // intrinsic size; null clears the image, and CLAMP is the default tile mode.
        this.drawable = drawable?.let { RoundedDrawable.fromDrawable(it, cornerRadius, tileMode ?: Shader.TileMode.CLAMP) }
        updateDrawableAttrs()
        super.setImageDrawable(this.drawable)
    }

    override fun setImageBitmap(bitmap: Bitmap) {
        resource = null
        drawable = RoundedDrawable.fromBitmap(bitmap, cornerRadius, tileMode ?: Shader.TileMode.CLAMP)
        updateDrawableAttrs()
        super.setImageDrawable(drawable)
    }

    override fun setImageResource(resId: Int) {
        // A repeated id reuses the existing wrapper without reloading, but super is still called
        // so the base view shows it.
        if (resource == null || resource != resId) {
            resource = resId
            drawable = resolveResource()
            updateDrawableAttrs()
        }
        super.setImageDrawable(drawable)
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        // The base class loads the URI into its own drawable, which getDrawable() returns;
        // setImageDrawable then wraps it.
        setImageDrawable(getDrawable())
    }

    /**
     * Keeps the type locally and applies it to the wrapper, whose shader matrix does the scaling;
     * super is not called.
     */
    override fun setScaleType(scaleType: ImageView.ScaleType) {
        this.scaleType = scaleType
        val resDrawable = drawable
        if (resDrawable is RoundedDrawable) {
            resDrawable.setScaleType(scaleType)
        }
        updateDrawableAttrs()
        invalidate()
    }

    override fun getScaleType(): ImageView.ScaleType {
        return scaleType
    }

    /**
     * super is not called. The matrix is copied into the wrapper first, so the updateAttrs pass,
     * which runs the drawable's setScaleType again, puts it into the shader when the scale type is
     * MATRIX; the view is redrawn only in that mode.
     */
    override fun setImageMatrix(matrix: Matrix) {
        val resDrawable = drawable
        if (resDrawable is RoundedDrawable) {
            resDrawable.setMatrix(matrix)
        }
        updateDrawableAttrs(matrix)
        if (scaleType == ImageView.ScaleType.MATRIX) {
            invalidate()
        }
    }

    override fun getMatrix(): Matrix? {
        // Returns the view's own transform matrix.
        return super.getMatrix()
    }

    /**
     * The radius and the flags also become the defaults for images set later, since the factories
     * and updateAttrs read these fields.
     */
    fun setShape(
        radius: Float,
        topLeft: Boolean,
        topRight: Boolean,
        bottomRight: Boolean,
        bottomLeft: Boolean,
    ) {
        cornerRadius = radius
        cornerRadii?.set(Corner.TopLeft, topLeft)
        cornerRadii?.set(Corner.TopRight, topRight)
        cornerRadii?.set(Corner.BottomRight, bottomRight)
        cornerRadii?.set(Corner.BottomLeft, bottomLeft)
        updateDrawableAttrs()
        invalidate()
    }

    private fun updateDrawableAttrs(matrix: Matrix? = null) {
        updateAttrs(drawable, scaleType, matrix)
    }

    private fun resolveResource(): Drawable? {
        val res = resource ?: return null
        val rd = ContextCompat.getDrawable(context, res) ?: return null
        return RoundedDrawable.fromDrawable(rd, cornerRadius, tileMode ?: Shader.TileMode.CLAMP)
    }

    /**
     * Inside apply, setScaleType and setMatrix call the drawable, while cornerRadius and the
     * rounded flags are this view's values because the drawable's fields are private. A drawable
     * that is not a RoundedDrawable is left untouched.
     */
    private fun updateAttrs(
        drawable: Drawable?,
        scaleType: ImageView.ScaleType?,
        matrix: Matrix?,
    ) {
        (drawable as? RoundedDrawable)?.apply {
            scaleType?.let {
                setScaleType(it)
            }
            matrix?.let {
                setMatrix(it)
            }
            // Runs on every update, so radius and flag changes reach the current wrapper;
            // setCornerRadius does not invalidate, so the callers do.
            setCornerRadius(cornerRadius, roundedTopLeft, roundedTopRight, roundedBottomRight, roundedBottomLeft)
        }
    }

    companion object {
        private const val NOT_ROUNDED = false
        private const val ZERO_RADIUS = 0f
    }
}
