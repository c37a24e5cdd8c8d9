package ru.telvolin.support_chat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Hides the view once its fade-in-out (View.playFadeInOut) has ended. */
internal class ViewFadeAnimatorListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
