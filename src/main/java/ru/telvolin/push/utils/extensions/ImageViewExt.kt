package ru.telvolin.push.utils.extensions

import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

/**
 * Resets this [ImageView] and plays a decelerating rotation animation on it.
 */
internal fun ImageView.rotate() {
    // Stopping any running animation and resetting rotation and alpha makes every call spin two
    // full turns counter-clockwise, starting from upright.
    val animation = animation
    animation?.cancel()
    animation?.reset()
    rotation = 0f
    alpha = 1f
    animate().withLayer()
        .rotation(-720f)
        .setDuration(1200L)
        .setInterpolator(DecelerateInterpolator(1.5f))
        .start()
}
