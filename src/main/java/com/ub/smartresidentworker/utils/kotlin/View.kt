/*
 * Extension helpers for showing, hiding, fading and animating views. The fade helpers switch
 * between VISIBLE and GONE. They use isVisible, which counts a view as shown only if it is VISIBLE
 * with alpha above 0.
 */
package com.ub.smartresidentworker.utils.kotlin

import android.animation.Animator
import android.animation.AnimatorInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes

import com.ub.smartresidentworker.utils.simple.SimpleAnimationListener
import com.ub.smartresidentworker.utils.simple.SimpleAnimatorListener

import kotlin.math.abs

const val DURATION_ANIM = 300L

fun View.show(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.showWithAnimation(
    show: Boolean,
    timeMills: Long = DURATION_ANIM,
    startDelay: Long = 0,
    callback: (() -> Unit)? = null
) {
    // Runs when hiding, or when showing a view that is not yet visible. Showing an already visible
    // view does nothing, and its callback is never called.
    if (!show || !isVisible()) {
        // Made visible before the fade-in so it can be seen. GONE is applied only after a fade-out
        // ends.
        if (show) show(true)
        this.animate().cancel()
        val startAlpha = if (show) 0f else 1f
        // The end alpha is the opposite of the start: 0 gives 1, and 1 gives 0.
        val endAlpha = abs(startAlpha - 1)
        alpha = startAlpha
        this.animate().setStartDelay(startDelay).alpha(endAlpha).setDuration(timeMills)
            .setListener(object : SimpleAnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    callback?.invoke()
                    // The callback runs before the final visibility is set. A faded-out view
                    // becomes GONE here.
                    show(show)
                }
            }).start()
    }
}

fun View.showWithAnimation(show: Boolean, callback: (() -> Unit)? = null) =
    showWithAnimation(show, DURATION_ANIM, 0, callback)

fun View.isVisible() = visibility == View.VISIBLE && alpha > 0

fun View.pressedAnimation(endAnimationCallback: (() -> Unit)? = null) {
    // Shrinks to 85% around the view's centre, then grows back through one reverse repeat. At 200
    // ms each way, a press takes about 400 ms.
    val animation: Animation = ScaleAnimation(
        1F, 0.85F,
        1F, 0.85F,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    )
    animation.apply {
        repeatCount = 1
        duration = 200
        repeatMode = Animation.REVERSE
        setAnimationListener(object : SimpleAnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                endAnimationCallback?.invoke()
            }
        })
    }
    startAnimation(animation)
}

fun View.startAnimation(@AnimRes animation: Int) {
    startAnimation(AnimationUtils.loadAnimation(context, animation))
}

fun View.startObjectAnimation(@AnimatorRes animator: Int) {
    AnimatorInflater.loadAnimator(context, animator)
        .apply { setTarget(this@startObjectAnimation) }
        .start()
}

fun View.isClickable(clickable: Boolean) {
    isFocusable = clickable
    isClickable = clickable
}
