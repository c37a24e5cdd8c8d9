/*
 * Animator listener that sets a banner to GONE when its animation ends, so the banner stops taking
 * layout space.
 */
package ru.telvolin.support_chat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import ru.telvolin.design.Banner

class BannerHideListener(val banner: Banner) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        banner.visibility = View.GONE
    }
}
