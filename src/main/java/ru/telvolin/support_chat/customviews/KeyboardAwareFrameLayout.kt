/*
 * Hosts two children, a top view and a bottom-gravity view picked by the kafl_bottom_view id, and
 * splits the height between them. Each measure pass checks how much of the root view the window's
 * visible frame leaves uncovered, to detect an on-screen keyboard. While the keyboard is shown, or
 * the bottom view is gone, the bottom view is measured to zero height. Otherwise the top view gets
 * the height that is left. The last detected keyboard height is kept and, with
 * kafl_clip_to_keyboard_height set, caps the bottom view.
 */
package ru.telvolin.support_chat.customviews

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes

import ru_telvolin.chat_domain.R

class KeyboardAwareFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With the attribute unset this stays NO_ID, so a child without an id also matches and is
     * taken as the bottom view.
     */
    @IdRes private var bottomViewId: Int = View.NO_ID
    private var clipToKeyboardHeight = false
    private var keyboardHeight: Int = 0

    private var topView: View? = null
    private var bottomView: View? = null

    private var rootView: View? = null
    private val visibleFrame = Rect()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ChatSdkKeyboardAwareFrameLayout, defStyleAttr, 0).apply {
            bottomViewId = getResourceId(R.styleable.ChatSdkKeyboardAwareFrameLayout_kafl_bottom_view, View.NO_ID)
            clipToKeyboardHeight = getBoolean(R.styleable.ChatSdkKeyboardAwareFrameLayout_kafl_clip_to_keyboard_height, false)
            recycle()
        }

        // Until a keyboard is detected, the clip limit comes from this default dimension.
        keyboardHeight = context.resources.getDimension(R.dimen.chat_sdk_default_keyboard_height).toInt()
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Checked before adding, so a third child throws; ViewGroup's shorter addView overloads
        // route to this one.
        if (childCount >= 2) {
            throw IllegalStateException("KeyboardAwareFrameLayout can host only two children")
        }

        super.addView(child, index, params)

        if (child != null && child.id == bottomViewId) {
            (child.layoutParams as? LayoutParams?)?.gravity = Gravity.BOTTOM
            bottomView = child
        } else if (child != null) {
            topView = child
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (childCount < 2) return
        val top = topView ?: return
        val bottom = bottomView ?: return

        if (rootView == null) {
            rootView = getRootView()
        }

        val root = rootView
        // The keyboard counts as shown when it hides more than 15% of the root view
        val keyboardHeightDiff = if (root != null) {
            root.getWindowVisibleDisplayFrame(visibleFrame)
            val rootViewHeight = root.height
            // Example: root height 2000 and visible bottom 1200 give 800, which is above 300, so
            // the result is 800; visible bottom 1900 gives 100 and counts as 0.
            val keyboardHeight = rootViewHeight - visibleFrame.bottom
            val keyboardShown = keyboardHeight > rootViewHeight * 0.15
            if (keyboardShown) keyboardHeight else 0
        } else {
            0
        }
        // Only positive values are stored, so the last keyboard height is kept while the keyboard
        // is hidden.
        if (keyboardHeightDiff > 0) {
            this.keyboardHeight = keyboardHeightDiff
        }

        if (bottom.visibility == GONE || keyboardHeightDiff != 0) {
            bottom.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY))
        } else {
            val bottomHeight = bottom.measuredHeight + ((bottom.layoutParams as? MarginLayoutParams)?.run { topMargin + bottomMargin } ?: 0)
            // Example: a bottom height of 900 with a clip limit of 800 is re-measured at exactly
            // 800.
            val adjustedHeight = if (clipToKeyboardHeight && bottomHeight > this.keyboardHeight) {
                bottom.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(this.keyboardHeight, MeasureSpec.EXACTLY))
                this.keyboardHeight
            } else {
                bottomHeight
            }

            val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)

            val remainingHeight = measuredHeight - adjustedHeight
            // Floor of 10dp for the top view, for example 27px at density 2.75.
            val minRemainingHeight = (10 * context.resources.displayMetrics.density).toInt()

            top.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxOf(minRemainingHeight, remainingHeight), MeasureSpec.EXACTLY))
        }
    }
}
