/*
 * Dismisses the given snackbar once its animation ends; the other animation callbacks do nothing.
 */
package ru.telvolin.design

import android.animation.Animator

import com.google.android.material.snackbar.Snackbar

class SnackbarDismissListener(private val snackbar: Snackbar) : Animator.AnimatorListener {
    /**
     * Animator also calls this after a cancel, so a cancelled animation still dismisses.
     */
    override fun onAnimationEnd(animation: Animator) {
        snackbar.dismiss()
    }

    override fun onAnimationStart(animation: Animator) {
        // Заглушка
    }

    override fun onAnimationCancel(animation: Animator) {
        // Заглушка
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Заглушка
    }
}
