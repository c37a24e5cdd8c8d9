/*
 * Shows the toolbar title as HTML with non-breaking spaces, so it stays on one line. When the text
 * fits between equal insets it is centred. Otherwise it is start-aligned, and the right end of its
 * first line is overdrawn with a colour gradient. evaluateTextBounds makes this choice on each
 * text or size change by setting padding, gravity and needToFade, and onDraw reads the flag. The
 * gradient paint is built once from the styled fade colours.
 */
package ru.telvolin.push.player.widgets

import android.content.Context
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import ru.telvolin.push.R

internal class SdkToolbarTitle @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * maxInset is the side padding in pixels used for centring, taken from the maxInset attribute
     * or the sdk_toolbar_title_inset dimension.
     */
    private var maxInset = 0
    private var needToFade = false

    private lateinit var gradientShader: LinearGradient
    private lateinit var gradientPaint: Paint
    private val drawBounds = RectF()
    private val selectionPath: Path = Path()
    private val shaderMatrix = Matrix()

    private var fadeColorStart = 0
    private var fadeColorEnd = 0

    init {
        applyText(text)
        setupAttrs(attrs)
        prepareDrawing()
    }

    @Suppress("unused")
    fun applyText(rawCharSequence: CharSequence?) {
        applyText(rawCharSequence?.toString())
    }

    fun applyText(rawText: String?) {
        // Null or blank input returns early, so the previous text stays shown.
        if (rawText == null || rawText.isBlank() || rawText.isEmpty()) {
            return
        }

        @Suppress("DEPRECATION")
        text = Html.fromHtml(rawText.replace(" ", NBSP), Html.FROM_HTML_MODE_COMPACT)

        // Before the first layout the size is zero, and onSizeChanged does the evaluation instead.
        if (width != 0 && height != 0) {
            evaluateTextBounds(width)
        }
    }

    /**
     * Take maxInset 40 and width 300, which leaves 220 for text. A 200 px text is centred with 40
     * px on both sides. A 250 px text is start-aligned with fading on, and its right padding is 10
     * in portrait (40 / 4) or 40 in landscape. Widths under 80 turn fading off and leave the
     * padding as it is.
     */
    private fun evaluateTextBounds(viewWidth: Int) {
        if (viewWidth < maxInset * 2) {
            needToFade = false
        } else {
            val textWidth = paint.measureText(text.toString())

            if (textWidth < viewWidth - maxInset * 2) {
                setPadding(maxInset, 0, maxInset, 0)
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                needToFade = false
            } else {
                val dp = if (resources.configuration.orientation == ORIENTATION_PORTRAIT) {
                    maxInset / 4
                } else {
                    maxInset
                }
                setPadding(maxInset, 0, dp, 0)
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                needToFade = true
            }
        }
    }

    private fun prepareDrawing() {
        // The gradient spans x 0 to 1 and onDraw's matrix stretches it over the fade rectangle.
        // SRC_IN keeps gradient colour only where text pixels already lie in the layer, so the
        // text itself changes colour.
        gradientShader = LinearGradient(
                0f,
                0f,
                1f,
                0f,
                fadeColorStart,
                fadeColorEnd,
                Shader.TileMode.CLAMP
        )

        gradientPaint = Paint()

        gradientPaint.isAntiAlias = true
        gradientPaint.shader = gradientShader
        gradientPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    private fun setupAttrs(attrs: AttributeSet?) {
        context.obtainStyledAttributes(
                attrs, R.styleable.SdkToolbarTitle
        ).apply {
            val defaultInset = resources.getDimensionPixelSize(R.dimen.sdk_toolbar_title_inset)
            maxInset = getDimensionPixelSize(R.styleable.SdkToolbarTitle_maxInset, defaultInset)

            fadeColorStart = getColor(R.styleable.SdkToolbarTitle_fadeColorStart, 0)
            fadeColorEnd = getColor(R.styleable.SdkToolbarTitle_fadeColorEnd, 0)

            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val layout = layout

        if (!needToFade || layout == null) {
            super.onDraw(canvas)

            return
        }

        layout.getSelectionPath(layout.getLineStart(0),
                layout.getLineEnd(0), selectionPath)
        selectionPath.computeBounds(drawBounds, false)
        // Only the last 16% of the first line is tinted. For a line with right edge 500 and width
        // 500, the rectangle starts at 420. The offset then moves it from layout to view
        // coordinates.
        drawBounds.left = drawBounds.right - drawBounds.width() * FADE_LENGTH_FACTOR
        drawBounds.offset(totalPaddingLeft.toFloat(), totalPaddingTop.toFloat())

        shaderMatrix.reset()
        shaderMatrix.setScale(drawBounds.width(), 1f)
        shaderMatrix.postTranslate(drawBounds.left, drawBounds.top)
        gradientShader.setLocalMatrix(shaderMatrix)

        // The layer limits SRC_IN to the text just drawn, not whatever lies beneath the view.
        val saveLayer = canvas.saveLayer(null, null)
        super.onDraw(canvas)
        canvas.drawRect(drawBounds, gradientPaint)
        canvas.restoreToCount(saveLayer)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (w != 0 && h != 0) {
            evaluateTextBounds(w)
        }
    }

    companion object {
        private const val NBSP = "&#160;"
        private const val FADE_LENGTH_FACTOR = 0.16f
    }
}
