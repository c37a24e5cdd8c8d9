/*
 * A two-state switch built from a thumb image over two stacked background images. Toggling slides
 * the thumb and cross-fades the backgrounds. Every change goes through the checked setter, which
 * calls setToggleState and then checkedListener only when the value differs. firstInitialization
 * decides whether a change is drawn instantly or animated. Clicks are dropped while a slide or
 * fade is still running.
 */
package ru.telvolin.paysdkuikit

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import ru.telvolin.paysdkuikit.ext.dimen

/**
 * A switch replacement w/ no default switch knob animation. Change alpha of images to transfrom
 * the states of the switch
 *
 */
class PaySdkUIKitSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var thumb: ImageView

    /**
     * While this is true, setToggleState places the thumb and backgrounds at once without
     * animating. The first write to checked clears it, even a write that leaves the value
     * unchanged, and so does any click.
     */
    private var firstInitialization = true

    // The on/off background images
    private lateinit var bgOff: ImageView
    private lateinit var bgOn: ImageView

    // Animations the switch will use when state changes
    private lateinit var animationLeft: ObjectAnimator
    private lateinit var animationRight: ObjectAnimator

    // Callback used when the switch is toggled
    var checkedListener: ((isChecked: Boolean) -> Unit)? = null

    private var durationOfCircleAnimation = 250L

    internal var crossFadeRunning = false

    /**
     * Returns true if the toggle state for this switch is on, false otherwise
     *
     */
    var checked = false
        set(value) {
            // The listener gets the new value as its argument; the backing field is assigned only
            // after the listener returns.
            if (field != value) {
                setToggleState(value)
                checkedListener?.invoke(value)
            }

            firstInitialization = false

            field = value
        }

    init {
        inflate(context, R.layout.pay_sdk_uikit_switch, this)
        bgOff = findViewById(R.id.paySdkUIKitBgSwitchOff)
        bgOn = findViewById(R.id.paySdkUIKitBgSwitchOn)
        thumb = findViewById(R.id.paySdkUIKitSwitchThumb)
        isClickable = true
        attrs?.let {
            // Get switch attrs
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PaySdkUIKitSwitch)
            val isChecked =
                typedArray.getBoolean(R.styleable.PaySdkUIKitSwitch_android_checked, false)
            typedArray.recycle()
            // This runs before the animators below are created. That works only because
            // firstInitialization is still true here, so setToggleState takes the instant branch
            // and never touches them.
            configWithViewData(isChecked)
        }

        // The thumb moves between x = 0 and half the background width. For example, a 100 px width
        // moves it between 0 and 50 px over 250 ms.
        animationLeft =
            ObjectAnimator.ofFloat(
                thumb, View.X, context.dimen(R.dimen.pay_sdk_uikit_switch_bg_width).toInt() / 2F, 0F
            )
                .setDuration(durationOfCircleAnimation)
        animationRight = ObjectAnimator.ofFloat(
            thumb,
            View.X,
            0F,
            context.dimen(R.dimen.pay_sdk_uikit_switch_bg_width).toInt() / 2F
        )
            .setDuration(durationOfCircleAnimation)
        // Let the thumb draw outside the padding and child bounds while animating
        clipToPadding = false
        clipChildren = false
        setOnClickListener(this)
    }

    fun configWithViewData(isChecked: Boolean) {
        checked = isChecked
    }

    private fun crossFadeViews(begin: ImageView, end: ImageView, duration: Int) {
        crossFadeRunning = true
        end.alpha = 0f
        end.visibility = View.VISIBLE
        // The listener is cleared because this view may still carry the hide-on-end listener from
        // an earlier fade, when it was the outgoing image. If that listener stayed, it would hide
        // the image that was just faded in.
        end.animate().alpha(1f).setDuration(duration.toLong()).setListener(null)
        begin.animate().alpha(0f).setDuration(duration.toLong())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    begin.visibility = View.GONE
                    crossFadeRunning = false
                }
            })
    }

    override fun onClick(view: View) {
        firstInitialization = false
        // Toggling is refused while the view is disabled or any animation is unfinished, so rapid
        // taps cannot start overlapping slides and fades.
        if (!animationLeft.isRunning && !animationRight.isRunning && !crossFadeRunning && isEnabled)
            checked = !checked
    }

    /**
     * Internal method for toggling the switch.
     *
     * @param toggleState State to set switch to
     */
    private fun setToggleState(toggleState: Boolean) {
        if (!firstInitialization) {
            if (toggleState) {
                animationRight.start()
                // Turning on fades in over 400 ms and turning off fades out over 110 ms, while the
                // thumb slide takes 250 ms either way.
                crossFadeViews(bgOff, bgOn, 400)
            } else {
                animationLeft.start()
                crossFadeViews(bgOn, bgOff, 110)
            }
        } else if (toggleState) {
            val lp = thumb.layoutParams as? LayoutParams
            lp?.gravity = Gravity.END
            bgOff.visibility = View.GONE
            bgOn.visibility = View.VISIBLE
        }
    }
}
