/*
 * Base for Animation listeners whose three callbacks all do nothing, so implementers override only
 * the events they need.
 */
package com.ub.smartresidentworker.utils.simple

import android.view.animation.Animation

interface SimpleAnimationListener : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationRepeat(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) = Unit
}
