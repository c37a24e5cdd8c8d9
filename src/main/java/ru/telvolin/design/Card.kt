/*
 * Card is a CardView that takes its fill color, outline shadow and optional live blur from a
 * CardBackgroundState, and shrinks slightly while pressed. Assigning backgroundState reruns
 * setCardBackground. In the BLURRED state, that step swaps the current BlurController for a
 * PreDrawBlurController built over the activity's content view. From then on, draw asks the
 * controller whether normal drawing should follow, window attach and detach switch its auto-update
 * on and off, and size changes are forwarded to it. The background state and the click-animation
 * flag survive recreation through CardSavedState, stored as an ordinal and a flag.
 */
package ru.telvolin.design

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import ru.telvolin.design.blur.BlurAlgorithm
import ru.telvolin.design.blur.BlurController
import ru.telvolin.design.blur.BlurViewFacade
import ru.telvolin.design.blur.NoOpController
import ru.telvolin.design.blur.PreDrawBlurController
import ru.telvolin.design.blur.RenderScriptBlur
import ru.telvolin.design.blur.getActivity
import ru.telvolin.design.card.R

/**
 * The duration is in milliseconds, and the two ratios are target values for scaleX and scaleY:
 * 0.96 while pressed and 1 on release.
 */
private const val CARD_ANIMATION_DURATION = 200L
private const val CARD_DEFAULT_RATIO = 1f
/**
 * Alpha given to the rounded outline in the WHITE state, which fades the shadow it casts.
 */
private const val CARD_OUTLINE_ALPHA = .5f
private const val CARD_SHRINK_RATIO = .96f
private const val MAX_BLUR_RADIUS = 25f

open class Card @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    var backgroundState: CardBackgroundState = CardBackgroundState.WHITE
        set(value) {
            field = value
            setCardBackground()
        }
    var animationOnClickEnabled = true
    /**
     * Starts as a NoOpController and is replaced only when the BLURRED state sets up a real blur.
     */
    private var blurController: BlurController = NoOpController()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Card)

        typedArray.apply {
            try {
                // An unset attribute gives WHITE's ordinal, and unknown integers also map to WHITE
                // through valueOf(Int); for example, 4 gives BLURRED and 9 gives WHITE. The
                // assignment goes through the setter, so setCardBackground already runs here.
                backgroundState = CardBackgroundState.valueOf(
                    getInteger(R.styleable.Card_cardBackgroundState, CardBackgroundState.WHITE.ordinal)
                )
                animationOnClickEnabled = getBoolean(R.styleable.Card_animationOnClickEnabled, true)
            } finally {
                recycle()
            }
        }

        setCardParams()
        // setCardBackground runs a second time here, after the radius and elevation have been
        // applied.
        setCardBackground()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Blur auto-update is switched on only for hardware-accelerated windows; otherwise the
        // controller stays as it is.
        if (isHardwareAccelerated) {
            blurController.setBlurAutoUpdate(true)
        }
    }

    /**
     * Sets rounding and elevation on card.
     */
    private fun setCardParams() {
        // The same pixel dimension serves as both the corner radius and the elevation.
        val closeToZeroRadius = resources.getDimensionPixelOffset(R.dimen.mts_card_default_corner_radius).toFloat()
        radius = closeToZeroRadius
        clipToOutline = true
        cardElevation = closeToZeroRadius
    }

    /**
     * Sets background color and outline (shadow), if state equals to [CardBackgroundState.WHITE]
     */
    private fun setCardBackground() {
        setCardBackgroundColor(
            when (backgroundState) {
                CardBackgroundState.BLURRED -> Color.TRANSPARENT
                CardBackgroundState.WHITE_NO_SHADOW -> ContextCompat.getColor(
                    context,
                    R.color.background_secondary_elevated
                )
                CardBackgroundState.WHITE -> ContextCompat.getColor(context, R.color.background_secondary_elevated)
                CardBackgroundState.GREY -> ContextCompat.getColor(context, R.color.background_secondary)
                CardBackgroundState.INVERTED -> ContextCompat.getColor(context, R.color.background_inverted)
            }
        )

        // WHITE gets a rounded outline at 0.5 alpha, drawn with the current size and radius.
        // BLURRED clips to the background's outline. Every other state gets no outline, which is
        // why WHITE_NO_SHADOW matches WHITE's color but casts no shadow.
        outlineProvider = when (backgroundState) {
            CardBackgroundState.WHITE -> object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                    outline.alpha = CARD_OUTLINE_ALPHA
                }
            }
            CardBackgroundState.BLURRED -> {
                clipToOutline = true
                ViewOutlineProvider.BACKGROUND
            }
            else -> null
        }

        val blurred = backgroundState == CardBackgroundState.BLURRED
        if (blurred) {
            setupAndRunBlur()
        }
        // Non-blurred states call this with false, which disables whichever controller is
        // currently installed.
        setBlurEnabled(blurred)
    }

    open fun setCardBackgroundState(backgroundState: CardBackgroundState) {
        this.backgroundState = backgroundState
    }

    open fun getCardBackgroundState(): CardBackgroundState {
        return this.backgroundState
    }

    /**
     * Saves state of this view.
     * Calls on every rotation or go to background
     * We place states values, and then recover them
     */
    override fun onSaveInstanceState(): Parcelable? {
        return CardSavedState(super.onSaveInstanceState()).apply {
            backgroundState = this@Card.backgroundState.ordinal
            animationOnClickEnabled = this@Card.animationOnClickEnabled
        }
    }

    /**
     * Recover state of this view
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is CardSavedState) {
            super.onRestoreInstanceState(state.superState)
            // Assigning through the setter reapplies the color, outline and blur for the restored
            // state.
            backgroundState = CardBackgroundState.valueOf(state.backgroundState)
            animationOnClickEnabled = state.animationOnClickEnabled
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The superclass still handles clicks. The method returns true for every event, even when
        // the animation is disabled.
        super.onTouchEvent(event)
        if (!animationOnClickEnabled) {
            return true
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> scaleView(
                this,
                CARD_SHRINK_RATIO
            )
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> scaleView(
                this,
                CARD_DEFAULT_RATIO
            )
        }
        return true
    }

    override fun draw(canvas: Canvas) {
        // The controller decides whether the normal card drawing runs on top of its own output.
        val needRegularDraw = blurController.draw(canvas)
        if (needRegularDraw) {
            super.draw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        blurController.updateBlurViewSize()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        blurController.setBlurAutoUpdate(false)
    }

    private fun setBlurEnabled(enabled: Boolean): BlurViewFacade {
        return blurController.setBlurEnabled(enabled)
    }

    /**
     * Performs scale animation on the view on touch event
     * @param view view to scale
     * @param ratio ratio of scaling. Values > 1 - increases in size, < 1- decreases
     */
    private fun scaleView(view: View, ratio: Float) {
        // Each animator holds only a target value, so it starts from the current scale. A release
        // during the shrink therefore animates back from wherever the card has reached.
        val scaleAnimation = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", ratio),
            PropertyValuesHolder.ofFloat("scaleY", ratio)
        )
        scaleAnimation.duration = CARD_ANIMATION_DURATION
        scaleAnimation.start()
    }

    /**
     * Main [setupWith] method
     * @param rootView Root View where blurred content is located
     * @param algorithm blur algorithm instance
     */
    private fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurViewFacade {
        // The previous controller is destroyed before it is replaced. This matters because init
        // runs setCardBackground twice, so a BLURRED card goes through this setup more than once.
        blurController.destroy()
        val color = ContextCompat.getColor(context, R.color.control_blur)
        blurController = PreDrawBlurController(
            blurView = this,
            rootView = rootView,
            overlayColor = color,
            algorithm = algorithm
        )
        return blurController
    }

    /**
     * Sets up blur background for [Card]. Use it when [CardBackgroundState] set as [CardBackgroundState.BLURRED].
     */
    private fun setupAndRunBlur() {
        // Without an activity, the method returns early and the current controller is left as it
        // is.
        val activity = context?.getActivity() ?: return
        val rootView = activity.window.decorView
        val rootContent = rootView.findViewById<View>(android.R.id.content) as ViewGroup
        // The decor view's background is passed as the frame-clear drawable to the blur
        // controller, together with the content view to blur and the maximum radius.
        val windowBackground = rootView.background

        setupWith(rootContent, RenderScriptBlur(activity))
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(MAX_BLUR_RADIUS)
        setBlurEnabled(true)
    }
}
