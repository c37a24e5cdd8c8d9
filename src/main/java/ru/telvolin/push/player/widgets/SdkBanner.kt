/*
 * Banner view with text, an icon and an action button that fades in and out as a FlowWidget and
 * follows a media controller anchor. show and hide set the showing and enabled state at once, then
 * either fade alpha (700 ms in, 300 ms out) or jump straight to it. Both are ignored while a fade
 * is running. Button clicks reach the registered listener only while the banner is showing. Child
 * views are bound in onFinishInflate, so setText and setIcon need the view inflated from a layout
 * containing adv_text, adv_button and adv_image.
 */
package ru.telvolin.push.player.widgets

import android.animation.Animator
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import kotlin.math.min

import ru.telvolin.push.R

internal class SdkBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FlowWidget, SdkMediaController.AnchoredWidget {

    private val marginBottom: Int by lazy { resources.getDimensionPixelSize(R.dimen.player_adv_banner_margin_bottom) }
    private val marginHor: Int by lazy { resources.getDimensionPixelSize(R.dimen.player_adv_banner_margin_horizontal) }
    private val bannerHeight: Int by lazy { resources.getDimensionPixelSize(R.dimen.player_adv_banner_height) }
    private lateinit var advText: TextView
    private lateinit var advButton: AppCompatButton
    private lateinit var advImage: ImageView
    private var clickListener: OnClickListener? = null

    /**
     * Holds the running fade. onAnimationCancel clears it, so the following onAnimationEnd can
     * tell a cancelled fade from a finished one.
     */
    private var animator: ViewPropertyAnimator? = null

    private var isShowing: Boolean = false
    private var isAnimating: Boolean = false

    override fun isShowing(): Boolean = isShowing

    override fun setShowing(isShowing: Boolean) {
        this.isShowing = isShowing
    }

    override fun isAnimating(): Boolean = isAnimating

    override fun setAnimating(isAnimating: Boolean) {
        this.isAnimating = isAnimating
    }

    /**
     * В горизонтальной ориентации ограничивает ширину баннера меньшей стороной экрана.
     */
    private fun adjustParamsInLandscape() {
        val r = resources
        val orientation = r.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val dm = r.displayMetrics
            // Example: on a 2400x1080 display with marginHor of 16 px, the banner becomes 1048 px
            // wide and centered at the bottom. Portrait leaves the current layout params
            // untouched.
            val min = min(dm.widthPixels, dm.heightPixels)

            // Deferred with post, so the new params are applied on a later pass of the UI thread
            // rather than during the current call.
            post {
                layoutParams = FrameLayout.LayoutParams(
                    min - marginHor * 2,
                    bannerHeight,
                    Gravity.CENTER or Gravity.BOTTOM
                )
            }
        }
    }

    private fun hideAnimated() {
        animator = animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        // animator is null here only when onAnimationCancel ran first, so restore
                        // is called on the cancel path alone, before isAnimating is reset.
                        if (animator == null) {
                            restore()
                        }
                        animator = null
                        isAnimating = false
                    }

                    override fun onAnimationStart(animation: Animator) {
                        isAnimating = true
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        animator = null
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                }
            )
    }

    private fun makeBannerView() {
        orientation = HORIZONTAL
        advText = requireViewById(R.id.adv_text)
        advButton = requireViewById(R.id.adv_button)
        advImage = requireViewById(R.id.adv_image)
        adjustParamsInLandscape()
        advButton.setOnClickListener {
            // Checking isShowing drops clicks while the banner is hidden or fading out.
            if (isShowing) clickListener?.onClick(it)
        }
    }

    private fun restore() {
        show(false)
    }

    private fun showAnimated() {
        animator = animate()
            .alpha(1f)
            .setDuration(700)
            .setListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        if (animator == null) {
                            restore()
                        }
                        animator = null
                        isAnimating = false
                    }

                    override fun onAnimationStart(animation: Animator) {
                        isAnimating = true
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        animator = null
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                }
            )
    }

    override fun hide(animated: Boolean) {
        if (isAnimating) return
        // State changes before the fade starts, so isShowing reports false and the banner stays
        // disabled for the whole fade-out.
        isShowing = false
        isEnabled = false
        if (animated) {
            hideAnimated()
        } else {
            alpha = 0f
        }
    }

    override fun onAnchorChanged(view: View, newAlpha: Float, newY: Float, newTranslationY: Float) {
        // Puts the banner's bottom marginBottom above the anchor's top. With newY 1800, height 200
        // and marginBottom 24, y becomes 1576. The anchor's alpha and translation are ignored.
        this.y = (newY - height - marginBottom)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the landscape width after a rotation, because the display's width and height
        // swap.
        adjustParamsInLandscape()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        makeBannerView()
    }

    fun setButtonClickListener(l: OnClickListener) {
        this.clickListener = l
    }

    fun setIcon(drawable: Drawable) {
        advImage.setImageDrawable(drawable)
    }

    fun setText(text: String) {
        advText.text = text
    }

    override fun show(animated: Boolean) {
        if (isAnimating) return
        isShowing = true
        isEnabled = true
        if (animated) {
            showAnimated()
        } else {
            alpha = 1f
        }
    }
}
