/*
 * Extensions for view visibility, fade and press animations, clickability and toasts. show and the
 * visible setter switch between VISIBLE and GONE. showWithAnimation fades alpha between 0 and 1
 * and sets the final visibility only when the fade ends. The toast helpers skip the toast when
 * there is no context or activity.
 */
package ru.telvolin.vdome.core.utils.kotlin.extensions

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ru.telvolin.vdome.core.R
import ru.telvolin.vdome.core.utils.simple.SimpleAnimationListener
import ru.telvolin.vdome.core.utils.simple.SimpleAnimatorListener

/**
 * Default fade length in milliseconds for showWithAnimation.
 */
const val DURATION_ANIM = 300L

fun View.show(show: Boolean) {
    this.visibility = if (show) View.VISIBLE else View.GONE
}

fun View.showWithAnimation(
    show: Boolean,
    timeMills: Long = DURATION_ANIM,
    startDelay: Long = 0,
    callback: (() -> Unit)? = null
) {
    // Showing a view that is already VISIBLE with alpha above zero does nothing, so it does not
    // flash back to transparent. Hiding always runs the fade.
    if (show && this.isVisible()) {
        return
    }

    // A view must be VISIBLE before it fades in. When hiding, it stays visible until the fade
    // ends.
    if (show) {
        this.show(true)
    }
    // Stops any running fade so the new one starts from a known alpha.
    this.animate().cancel()
    val start = if (show) 0f else 1f
    // end is the opposite of start: 0 gives 1, and 1 gives 0.
    val end = Math.abs(start - 1f)
    this.alpha = start
    this.animate()
        .setStartDelay(startDelay)
        .alpha(end)
        .setDuration(timeMills)
        .setListener(object : SimpleAnimatorListener {
            // Runs after the fade: first the callback, then the visibility is set, so a hidden
            // view becomes GONE only once it has fully faded.
            override fun onAnimationEnd(animation: Animator) {
                callback?.invoke()
                this@showWithAnimation.show(show)
            }
        })
        .start()
}

/**
 * Overload that uses the default duration and no start delay.
 */
fun View.showWithAnimation(show: Boolean, callback: (() -> Unit)? = null) {
    this.showWithAnimation(show, DURATION_ANIM, 0, callback)
}

fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE && this.alpha > 0f
}

/**
 * The getter checks only the VISIBLE flag and ignores alpha, unlike isVisible(). Setting false
 * uses GONE, not INVISIBLE.
 */
var View.visible
    get() = visibility == View.VISIBLE
    set(isVisible) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

fun View.pressedAnimation(endAnimationCallback: (() -> Unit)? = null) {
    // Scales down to 85% around the view's center.
    val pressedAnim = ScaleAnimation(
        1f,
        0.85f,
        1f,
        0.85f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    ).apply {
        // With one REVERSE repeat, the view shrinks for 200 ms and grows back for 200 ms. The
        // callback fires after about 400 ms, when the view is at full size.
        repeatCount = 1
        duration = 200
        repeatMode = Animation.REVERSE
        setAnimationListener(object :
            SimpleAnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                endAnimationCallback?.invoke()
            }
        })
    }
    this.startAnimation(pressedAnim)
}

/**
 * animation is an anim resource id, loaded with the view's own context.
 */
fun View.startAnimation(animation: Int) {
    this.startAnimation(AnimationUtils.loadAnimation(context, animation))
}

/**
 * Loads an animator resource, targets this view and starts it at once.
 */
fun View.startObjectAnimation(animator: Int) {
    AnimatorInflater.loadAnimator(context, animator).apply {
        setTarget(this@startObjectAnimation)
        this.start()
    }
}

/**
 * Sets focusable and clickable together, so a view that cannot be clicked cannot take focus
 * either.
 */
fun View.isClickable(clickable: Boolean) {
    isFocusable = clickable
    isClickable = clickable
}

fun Context?.toast(
    @StringRes message: Int,
    duration: Int = Toast.LENGTH_SHORT,
) {
    // With a null context the toast is skipped.
    if (this != null) {
        Toast.makeText(this, message, duration).show()
    }
}

fun Fragment.toastSuccess(
    message: String,
    duration: Int = Toast.LENGTH_SHORT,
) {
    // No toast is shown while the fragment has no activity.
    this.activity?.let {
        Toast.makeText(this.context, message, duration)?.apply {
            // view may be null. Styling is then skipped, and the plain toast is still shown.
            view?.apply {
                findViewById<TextView>(android.R.id.message)?.apply {
                    gravity = Gravity.CENTER_VERTICAL
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.pure_white
                            )
                        )
                        textSize = 14f
                        // The message text gets 12dp margins on the sides and 16dp on the top and
                        // bottom, read as pixels.
                        val margin12 =
                            context.resources.getDimensionPixelOffset(R.dimen.margin_12dp)
                        val margin16 =
                            context.resources.getDimensionPixelOffset(R.dimen.margin_16dp)
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(
                                        margin12,
                                        margin16,
                                        margin12,
                                        margin16
                                )
                            }
                }
                // Replaces the toast's background with the app's toast drawable.
                background = ContextCompat.getDrawable(requireContext(), R.drawable.background_toast)
            }
        }?.show()
    }
}
