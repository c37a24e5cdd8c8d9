/*
 * Lays out one ProgressItemView segment per story in a horizontal row and animates one segment at
 * a time. Assigning itemCount rebuilds the segments. showProgressBar picks colours from itemTheme
 * and marks the segments before the given index as filled. startProgress then animates the segment
 * at that index, and pause, resume and stop act only on that segment. When a segment's animation
 * ends on its own, the segment calls onProgressDone here, which notifies progressFinishListener,
 * so showProgressBar must run before startProgress to choose the segment.
 */
package ru.telvolin.cashback_sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.view.children
import ru.telvolin.cashback_sdk.R
import ru.telvolin.cashback_sdk.data.model.webViewEvents.BaseStoryItem.ColorsWrapper
import ru.telvolin.cashback_sdk.data.model.webViewEvents.BaseStoryItem.Theme
import ru.telvolin.cashback_sdk.extensions.getColorsArray
import ru.telvolin.cashback_sdk.extensions.show

class CashbackStoriesProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * A 4dp inset taken from both sides of every segment, which leaves an 8dp gap between
     * neighbouring segments.
     */
    private val vMargin = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        4f,
        resources.displayMetrics
    ).toInt()

    private var currentAnimatedItem: ProgressItemView? = null
    private var actualIndex = 0

    private val lightStyleColors: ColorsWrapper by lazy {
        ColorsWrapper(resources.getColorsArray(R.array.story_style_light))
    }

    private val darkStyleColors: ColorsWrapper by lazy {
        ColorsWrapper(resources.getColorsArray(R.array.story_style_dark))
    }

    /**
     * Each assignment replaces the items with itemCount new empty ones.
     */
    var itemCount: Int = 0
        set(value) {
            field = value
            drawItems()
        }

    var progressFinishListener: ProgressFinishListener? = null
    var itemTheme: Theme = Theme.Dark

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Returning early avoids dividing by zero below.
        if (itemCount == 0) return

        // This uses integer division: a width of 300 and 4 items gives 75, so segment 1 spans
        // 75+margin to 150-margin. Any remainder pixels stay empty at the right edge.
        val itemWidth = (r - l) / itemCount
        children.forEachIndexed { index, view ->
            view.layout(
                index * itemWidth + vMargin,
                0,
                itemWidth * (index + 1) - vMargin,
                b - t
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressFinishListener = null
    }

    private fun drawItems() {
        removeAllViews()
        for (index in 0 until itemCount) {
            val itemView = ProgressItemView(context)
            itemView.isEmpty = true
            addView(itemView)
        }
        invalidate()
    }

    fun showProgressBar(index: Int) {
        // Stopping first removes the old segment's end listener, so ending it does not fire
        // onProgressDone.
        stopProgress()
        val colors = when (itemTheme) {
            Theme.Dark -> darkStyleColors
            Theme.Light -> lightStyleColors
        }

        actualIndex = index
        show()
        this.children.forEachIndexed { i, view ->
            (view as ProgressItemView).apply {
                // For index 2, segments 0 and 1 show full and segments 2 onward show empty.
                isEmpty = i >= actualIndex
                watchedColor = colors.indicator
                unwatchedColor = colors.track
            }
        }
    }

    fun startProgress(duration: Long) {
        // Using as? means an index with no child returns null, so nothing animates and
        // currentAnimatedItem keeps its previous value.
        val progressItemView = getChildAt(actualIndex) as? ProgressItemView

        progressItemView?.let {
            currentAnimatedItem = it
            it.animateProgress(duration)
        }
    }

    fun pauseProgress() {
        currentAnimatedItem?.pauseProgress()
    }

    fun resumeProgress() {
        currentAnimatedItem?.resumeProgress()
    }

    fun stopProgress() {
        currentAnimatedItem?.stopAnimation()
        currentAnimatedItem = null
    }

    fun onProgressDone() {
        progressFinishListener?.onProgressFinished()
    }
}
