/*
 * Draws a slide-to-unlock control: a translucent background, a looping arrow animation and a key
 * button that the user drags to the right. The touch listener sends MOVE events to handleMove,
 * which moves the key and calls the registered UnlockListener when the key reaches the right edge.
 * UP and CANCEL animate the key back to the start. Each change in the key's x also recomputes the
 * background and arrow alpha and the key's tints. onMeasure sizes the control from its width, and
 * onLayout places the three children.
 */
package com.ub.smartresident.core.utils

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.ub.smartresident.call.R

class SwipeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    interface UnlockListener {
        fun onUnlock()
    }

    private var mUnlockListener: UnlockListener? = null

    private val slidingButton = ImageView(context)
    private var backDrawable: Drawable? = null
    private val background = RelativeLayout(context)
    private val arrowsContainer = ImageView(context)
    private val mBackgroundImage: ImageView = ImageView(context)

    /**
     * Left limit of the drag: handleMove puts the key back here when the finger goes back past the
     * left edge. It is only set here, so it stays 0.
     */
    private var initialX =
        0f
    /**
     * Set once onUnlock has been called, so later MOVE events at the right edge in the same drag
     * do not call it again. moveBtnBack clears it.
     */
    private var mIsUnlocked = false

    private val mArgbEvaluator = ArgbEvaluator()

    private var mBtnIcon: Drawable? = null
    private var mBtnBackground: Drawable? = null


    init {

        init(context)
    }

    private fun init(context: Context) {

        backDrawable = ContextCompat.getDrawable(context, R.drawable.bg_swipe)
        background.background = backDrawable
        background.addView(mBackgroundImage)
        // The starting alpha equals the lower bound that updateBackgroundColor clamps to, so the
        // first drag frame does not jump.
        background.alpha = 0.25f
        addView(background)


        val arrows = AnimatedVectorDrawableCompat.create(context, R.drawable.avd_arrows)
        arrowsContainer.setImageDrawable(arrows)

        try {
            // Each time the arrow animation ends, a posted call starts it again, so the arrows
            // loop for as long as the view exists.
            arrows!!.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable) {
                    super.onAnimationEnd(drawable)
                    arrowsContainer.post { arrows.start() }
                }
            })
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        post { arrows!!.start() }

        arrowsContainer.scaleType = ImageView.ScaleType.FIT_XY

        addView(
            arrowsContainer,
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )


        mBtnBackground = ContextCompat.getDrawable(context, R.drawable.ic_unlock_background)
        mBtnIcon =
            ContextCompat.getDrawable(context, R.drawable.ic_unlock_key)

        slidingButton.background = mBtnBackground
        slidingButton.elevation = 4.0f
        slidingButton.scaleType = ImageView.ScaleType.FIT_CENTER
        slidingButton. setImageDrawable(mBtnIcon)
        slidingButton.setPadding(KEY_ICON_PADDING, KEY_ICON_PADDING, KEY_ICON_PADDING, KEY_ICON_PADDING)

        addView(
            slidingButton,
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        // DOWN must return true or MOVE and UP are not delivered. CANCEL sends the key back like UP.
        setOnTouchListener { view, event ->
            when (event.action) {
                android.view.MotionEvent.ACTION_DOWN -> true
                android.view.MotionEvent.ACTION_MOVE -> {
                    handleMove(event)
                    true
                }

                android.view.MotionEvent.ACTION_UP -> {
                    handleRelease(event)
                    true
                }

                android.view.MotionEvent.ACTION_CANCEL -> {
                    moveBtnBack()
                    true
                }

                else -> false
            }
        }

    }


    /**
     * Width is minimumWidth resolved against the parent's spec, and height is 17% of that width.
     * For example, width 1000 gives height 170, and the arrows are measured exactly 430 wide and
     * 170 - getPx(32) tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidthMetrics = minimumWidth

        val measuredWidth = resolveSize(maxWidthMetrics, widthMeasureSpec)
        val width = measuredWidth.toFloat()
        val desiredBackgroundHeightMetrics = (width * BACKGROUND_RATIO).toInt()
        val measuredHeight =
            resolveSize(desiredBackgroundHeightMetrics, heightMeasureSpec)

        val arrowsVerticalPadding = getPx(32)
        val slidingBtnPadding = getPx(4)

        val backgroundWidthMs =
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST)
        val backgroundHeightMs =
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST)
        val arrowsContainerWidthMetrics = (width * ARROW_WIDTH_RATIO).toInt()
        val arrowsContainerWidthMs =
            MeasureSpec.makeMeasureSpec(arrowsContainerWidthMetrics, MeasureSpec.EXACTLY)
        val arrowsContainerHeightMs =
            MeasureSpec.makeMeasureSpec(
                measuredHeight - arrowsVerticalPadding,
                MeasureSpec.EXACTLY
            )
        val slideButtonHeightMetrics = measuredHeight - slidingBtnPadding
        val slideButtonHeightMs =
            MeasureSpec.makeMeasureSpec(slideButtonHeightMetrics, MeasureSpec.EXACTLY)
        measureChild(background, backgroundWidthMs, backgroundHeightMs)
        measureChild(arrowsContainer, arrowsContainerWidthMs, arrowsContainerHeightMs)
        // The height spec is passed for both dimensions, so the key is measured as a square with
        // side measuredHeight - getPx(4).
        measureChild(slidingButton, slideButtonHeightMs, slideButtonHeightMs)

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val w = r - l
        val h = b - t

        // The arrows start at 36.8% of the width and are centred vertically.
        val arrowsStart = (w * 0.368f).toInt()
        val arrowsTop = h / 2 - arrowsContainer.measuredHeight / 2

        background.layout(0, 0, w, h)

        val slidingBtnPadding = getPx(4)
        // The key's left and top are offset by getPx(4), while its right and bottom use its
        // measured size. Dragging then moves it with setX, not through layout.
        slidingButton.layout(
            slidingBtnPadding,
            slidingBtnPadding,
            slidingButton.measuredWidth,
            slidingButton.measuredHeight
        )

        arrowsContainer.layout(
            arrowsStart,
            arrowsTop,
            arrowsStart + arrowsContainer.measuredWidth,
            arrowsTop + arrowsContainer.measuredHeight
        )
    }

    private fun updateBackgroundColor() {
        // Alpha follows the key's x as a share of the width. Below a quarter it is held at 0.25,
        // and past a half it is set to 0.6. With width 1000 and x 300, the background gets 0.3 and
        // the arrows 0.7; past x 500 the arrows are hidden.
        var backAlpha = slidingButton.getX() / width
        when {
            backAlpha > 0.5 -> backAlpha = 0.6f
            backAlpha < 0.25 -> backAlpha = 0.25f
        }

        background.alpha = backAlpha
        arrowsContainer.alpha = if (backAlpha > 0.5) 0f else 1 - backAlpha
    }

    private fun updateButtonColor() {
        // Share of the track covered, measured against width minus getPx(42). At 0 the icon is
        // tinted white on grey, and towards 1 it blends to dark on light.
        val offsetRel =
            slidingButton.getX() / (width - getPx(42))
        val foreGroundColor =
            mArgbEvaluator.evaluate(
                offsetRel,
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#202D3D")
            ) as Int
        val backGroundColor =
            mArgbEvaluator.evaluate(
                offsetRel,
                Color.parseColor("#9198A0"),
                Color.parseColor("#F2F3F7")
            ) as Int
        mBtnIcon?.setTint(foreGroundColor)
        mBtnBackground?.setTint(backGroundColor)
    }

    private fun handleMove(event: MotionEvent) {
        // MOVE events more than two key widths right of the key's left edge are ignored, so a
        // touch far ahead cannot make the key jump across.
        if (event.getX() > slidingButton.getX() + slidingButton.width * 2) return
        updateBackgroundColor()
        updateButtonColor()

        // move the button with the finger
        if (event.getX() > initialX + slidingButton.width / 2 && event.getX() + slidingButton.width / 2 < width) {
            // Centres the key under the finger. With a key 150 wide, half is 75 (integer
            // division), so a finger at 500 puts x at 425.
            slidingButton.setX(event.getX() - slidingButton.width / 2)
        }

        // unlock
        if (event.getX() + slidingButton.width / 2 > width && slidingButton.getX() + slidingButton.width / 2 < width) {
            // Snaps the key to the right edge, getPx(4) in, and calls onUnlock at most once per
            // drag. If no listener is registered, the flag is not set.
            slidingButton.setX((width - slidingButton.width).toFloat() - getPx(4))
            mUnlockListener?.let {
                if (!mIsUnlocked) {
                    mUnlockListener?.onUnlock()
                    mIsUnlocked = true
                }
            }
        }

        // make sure the button is not going out of the left border
        if (event.getX() < slidingButton.width / 2 && slidingButton.getX() > 0) {
            // When the finger is within the first half key width, the key goes back to initialX
            // instead of following further left.
            slidingButton.setX(initialX)
        }
    }

    private fun handleRelease(event: MotionEvent) {
        // Both branches call moveBtnBack, so every release sends the key back to the start,
        // whether or not it unlocked.
        if ((slidingButton.getX() + slidingButton.width) > width * 0.85) {
            moveBtnBack()
        } else {
            moveBtnBack()
        }
    }

    private fun moveBtnBack() {
        // Animates x from the current position to getPx(4) over 200 ms. Alpha and tints are
        // refreshed on each frame, so they fade back with the key.
        val animator = ValueAnimator.ofFloat(slidingButton.getX(), getPx(4).toFloat())
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener {
            val posReal = animator.animatedValue as Float
            slidingButton.setX(posReal)
            updateBackgroundColor()
            updateButtonColor()
        }
        animator.duration = 200
        animator.start()
        // Cleared when the animation starts, not when it ends, so a new drag can unlock again
        // right away.
        mIsUnlocked = false
    }

    /**
     * Replaces any earlier listener; passing null stops unlock callbacks.
     */
    fun registerUnlockListener(onUnlockListener: UnlockListener?) {
        mUnlockListener = onUnlockListener
    }

    companion object {

        private const val BACKGROUND_RATIO = 0.17f
        private const val ARROW_WIDTH_RATIO = 0.43f
        /**
         * Computed once, when the class is first used, and shared by every instance.
         */
        private  val KEY_ICON_PADDING = getPx(14)
    }
}
