/*
 * Gives every Animation.AnimationListener callback an empty default body, so implementers override
 * only the callbacks they need.
 */
package com.ub.smartresident.utils.simple

import android.view.animation.Animation

interface SimpleAnimationListener : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {
        /*Do nothing*/
    }

    override fun onAnimationEnd(animation: Animation) {
        /*Do nothing*/
    }

    override fun onAnimationStart(animation: Animation) {
        /*Do nothing*/
    }
}
