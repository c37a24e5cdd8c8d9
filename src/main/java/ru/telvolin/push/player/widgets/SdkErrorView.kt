/*
 * A frame layout that inflates an error layout holding an update button and fades itself in or out
 * over 150 ms. It keeps showing and animating flags for the FlowWidget contract. show and hide do
 * nothing while the animating flag is set. In landscape the button is resized to the shorter
 * screen side, both when the view is built and after each configuration change.
 */
package ru.telvolin.push.player.widgets

import android.animation.Animator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewPropertyAnimator
import android.widget.Button
import android.widget.FrameLayout
import ru.telvolin.push.R

class SdkErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), FlowWidget {

    private var isShowing = false
    /**
     * Checked by show and hide. It is set by showAnimated's start callback or setAnimating, and
     * cleared by showAnimated's end callback or setAnimating(false). hideAnimated never sets it.
     */
    private var isAnimating = false

    /**
     * Holds the fade started by showAnimated or hideAnimated; both listeners reset it to null on
     * end or cancel.
     */
    private var animator: ViewPropertyAnimator? = null

    private lateinit var buttonUpdate: Button

    private val marginBottom by lazy {
        resources.getDimensionPixelSize(R.dimen.player_update_button_margin_bottom)
    }
    private val marginHor by lazy {
        resources.getDimensionPixelSize(R.dimen.player_update_button_margin_horizontal)
    }
    private val buttonHeight by lazy {
        resources.getDimensionPixelSize(R.dimen.player_update_button_height)
    }

    /**
     * The layout must be inflated before makeErrorView looks up button_update, and buttonUpdate
     * must be assigned before the block posted by adjustParamsInLandscape runs.
     */
    init {
        inflate(context, R.layout.pushsdk_layout_media_error, this)
        makeErrorView()
        adjustParamsInLandscape()
    }

    private fun adjustParamsInLandscape() {
        val res = resources
        val orientation = res.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val displayMetrics = res.displayMetrics
            // For example, a 2340x1080 landscape display gives 1080, so with a horizontal margin
            // of 48 px the button becomes 984 px wide.
            val width = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels)
            // post queues this block on the view's message queue, so the new layout params are
            // applied after the constructor returns rather than during it.
            post {
                val params =
                    LayoutParams(width - marginHor * 2, buttonHeight, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
                params.setMargins(marginHor, 0, marginHor, marginBottom)
                buttonUpdate.layoutParams = params
            }
        }
    }

    private fun makeErrorView() {
        // requireViewById throws if the inflated layout has no view with this id.
        buttonUpdate = requireViewById(R.id.button_update)
    }

    private fun restore() {
        show(false)
    }

    private fun hideAnimated() {
        animator = animate().alpha(0f).setDuration(150)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    if (animator == null) restore()
                    animator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    animator = null
                }

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
    }

    private fun showAnimated() {
        animator = animate().alpha(1f).setDuration(150).setListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                if (animator == null) restore()
                animator = null
                isAnimating = false
            }

            override fun onAnimationCancel(animation: Animator) {
                animator = null
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                isAnimating = true
            }
        })
    }

    /**
     * Hiding does not change visibility: the view stays laid out at alpha 0. Disabling the button
     * as well keeps it from taking clicks.
     */
    override fun hide(animated: Boolean) {
        if (isAnimating()) return

        isShowing = false
        setEnabled(false)
        buttonUpdate.setEnabled(false)
        if (animated) {
            hideAnimated()
        } else {
            alpha = 0f
        }
    }

    override fun isAnimating(): Boolean {
        return isAnimating
    }

    override fun isShowing(): Boolean {
        return isShowing
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustParamsInLandscape()
    }

    /**
     * Sets only the flag, not the view's alpha, so it can clear a guard that show and hide would
     * otherwise stop on.
     */
    override fun setAnimating(isAnimating: Boolean) {
        this.isAnimating = isAnimating
    }

    /**
     * Must be called only after construction, since buttonUpdate is assigned in init.
     */
    fun setButtonClickListener(clickListener: OnClickListener) {
        buttonUpdate.setOnClickListener(clickListener)
    }

    override fun setShowing(isShowing: Boolean) {
        this.isShowing = isShowing
    }

    /**
     * Re-enables both the view and the button before fading in, so clicks work for the whole fade.
     */
    override fun show(animated: Boolean) {
        if (isAnimating()) {
            return
        }

        isShowing = true
        setEnabled(true)
        buttonUpdate.setEnabled(true)
        if (animated) {
            showAnimated()
        } else {
            alpha = 1f
        }
    }
}
