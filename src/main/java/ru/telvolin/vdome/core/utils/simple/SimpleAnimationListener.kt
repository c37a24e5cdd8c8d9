/*
 * Lets callers implement Animation.AnimationListener by overriding only the callbacks they need,
 * because each one defaults to doing nothing.
 */
package ru.telvolin.vdome.core.utils.simple

import android.view.animation.Animation

interface SimpleAnimationListener : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation): Unit = Unit

    override fun onAnimationEnd(animation: Animation): Unit = Unit

    override fun onAnimationRepeat(animation: Animation): Unit = Unit
}
