package ru.telvolin.cashback_sdk.ui.animatedViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import ru.telvolin.cashback_sdk.R

/**
 * A [View] that draws the progress bar (appearance may change when [progress] changes).
 *
 * An example of progress bar:
 *
 * |███████▁▁▁▁▁▁▁▁▁▁▁▁▁|
 *
 * Here ███ are the filled parts of the progress bar filled in the color defined by the
 * [R.styleable.CashbackLinearProgressBar_progressColor] attribute. ▁▁▁ are the empty
 * parts, filled with the background color [R.styleable.CashbackLinearProgressBar_backgroundColor].
 *
 * The progress bar can be customized from XML using attributes [R.styleable.CashbackLinearProgressBar]
 * or from Kotlin code using [progress] property. You can change the value of the property for an existing
 * progress bar.
 *
 * Progress bar example in XML code of your application:
 *
 * ```xml
 * <ru.telvolin.cashback_sdk.ui.animatedViews.LinearProgressBar
 *     android:id="@+id/progressBar"
 *     android:layout_width="match_parent"
 *     android:layout_height="4dp"
 *     app:backgroundColor="@color/cashback_sdk_progress_bar_background_color"
 *     app:progressColor="@color/cashback_sdk_progress_bar_progress_color"/>
 * ```
 *
 * To increment the progress after 2 seconds you can add the following code to your Activity:
 *
 * ```kotlin
 * val progressBar = findViewById(R.id.progressBar)
 * Handler().postDelayed({
 *     progressBar.progress += 0.1f
 * }, 2000L)
 * ```
 */
class LinearProgressBar(
    context: Context,
    private val attrs: AttributeSet
) : View(context, attrs) {
    /**
     * Define the fraction of the progress bar that should be filled.
     */
    var progress: Float = 0f
        set(value) {
            // Expected range is 0 to 1; the value is stored as given, not clamped.
            field = value
            // Redraws with the new value; invalidate() must be called on the UI thread.
            invalidate()
        }

    /**
     * Progress bar drawing rectangle.
     */
    private val progressRect = Rect()

    /**
     * Background drawing rectangle.
     */
    private val backgroundRect = Rect()

    /**
     * A [Paint] for drawing the progress bar.
     */
    private val progressPaint = Paint()

    /**
     * A [Paint] for drawing the background of the progress bar.
     */
    private val backgroundPaint = Paint()

    /**
     * Property initializers and init blocks run in source order, so the paints above already exist
     * when init() sets their colors.
     */
    init {
        init()
    }

    /**
     * Override default [View.onDraw] to display the progress bar.
     */
    override fun onDraw(canvas: Canvas) {
        // Both rects are rebuilt from the current size on every draw, so a resize needs no extra
        // handling.
        backgroundRect.top = 0
        backgroundRect.bottom = height
        backgroundRect.left = 0
        backgroundRect.right = width

        // Background goes first so the progress fill paints over it.
        canvas.drawRect(backgroundRect, backgroundPaint)

        progressRect.top = 0
        progressRect.bottom = height
        progressRect.left = 0
        // E.g. width 200 and progress 0.35 give right = 70; toInt() drops the fraction.
        progressRect.right = (progress * width).toInt()

        canvas.drawRect(progressRect, progressPaint)
    }

    /**
     * Method to initialize the progress bar from XML.
     */
    private fun init() {
        // attrs is non-null here, so the view is expected to come from XML inflation; missing
        // attributes fall back to gray background and red progress.
        with(getContext().obtainStyledAttributes(attrs, R.styleable.CashbackLinearProgressBar, 0, 0)) {
            val backgroundColor = getColor(R.styleable.CashbackLinearProgressBar_backgroundColor, Color.GRAY)
            val progressColor = getColor(R.styleable.CashbackLinearProgressBar_progressColor, Color.RED)
            // Colors are copied into locals first because the TypedArray must not be read after
            // recycle().
            recycle()

            backgroundPaint.also { it.color = backgroundColor }
            progressPaint.also { it.color = progressColor }
        }
    }
}
