/*
 * Extension functions that dim or blur an activity's window. showDim adds a DimView to the content
 * frame and fades its background from clear to the overlay colour, optionally tinting the status
 * bar in step. hideDim looks for a DimView under the content frame, fades it to transparent and
 * removes it, then sets the status bar to the colour the caller passes. It therefore relies on an
 * earlier showDim having added that view. setupBlur instead adds a BlurView to the window's root
 * view, with a radius chosen by theme.
 */
package ru.telvolin.design.extensions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat
import ru.telvolin.design.blur.BlurView
import ru.telvolin.design.blur.setupBlurView
import ru.telvolin.design.modaldialog.R
import ru.telvolin.design.view.DimView

/**
 * Blur radii passed to setupBlurView; the dark theme uses the smaller one.
 */
private const val DARK_BLUR_RADIUS = 15f

private const val LIGHT_BLUR_RADIUS = 25f

fun Activity.showDim(needStatusBarAnimation: Boolean = true) {
    val layout = findViewById<FrameLayout>(android.R.id.content)!!
    val dimView = DimView(this)
    layout.addView(dimView)

    // Анимация тени в активити
    val alpha = if (this.isDarkTheme()) 230 else 102
    val color = ContextCompat.getColor(this, R.color.background_overlay)
    // Animates only the alpha byte, from 0 up to 230 in dark theme or 102 in light, out of 255.
    // Each update writes the overlay colour with that alpha, so the RGB stays fixed.
    val anim = ObjectAnimator.ofInt(0, alpha)
    anim.addUpdateListener {
        val value = it.animatedValue as Int
        val alphaColor = ColorUtils.setAlphaComponent(color, value)
        dimView.setBackgroundColor(alphaColor)
        // The status bar gets the same colour as the dim on every frame, so bar and content darken
        // together.
        if (needStatusBarAnimation) window.statusBarColor = alphaColor
    }
    anim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            // Before the first frame the bar turns transparent and its icons switch to light, so
            // they stay readable on the darkening overlay.
            if (needStatusBarAnimation) {
                val controller = WindowInsetsControllerCompat(window, window.decorView)
                controller.isAppearanceLightStatusBars = false
                val color = ContextCompat.getColor(this@showDim, android.R.color.transparent)
                window.statusBarColor = color
            }
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

    })
    // Each call adds a new DimView, so two calls without hideDim in between stack two views.
    anim.duration = 400
    anim.start()
}

fun Activity.hideDim(statusBarColor: Int, needStatusBarAnimation: Boolean = true) {
    val layout = findViewById<FrameLayout>(android.R.id.content)!!
    // Takes the first DimView found depth-first under the content frame. If none is found, the
    // safe call below skips the colour updates.
    val dimView = layout.findSpecifiedView(DimView::class.java)

    // Анимация исчезновения тени из активити
    val alpha = if (this.isDarkTheme()) 230 else 102
    val color = ColorUtils.setAlphaComponent(
        ContextCompat.getColor(this, R.color.background_overlay),
        alpha
    )
    val transparentColor = ContextCompat.getColor(this, android.R.color.transparent)
    // Starts from the colour showDim ends on, the overlay at alpha 230 or 102. ArgbEvaluator then
    // moves all four channels toward transparent.
    val anim = ObjectAnimator.ofObject(ArgbEvaluator(), color, transparentColor)
    anim.addUpdateListener {
        val value = it.animatedValue as Int
        dimView?.setBackgroundColor(value)
    }
    anim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            // The view is removed only after the fade, so it stays on screen until fully clear.
            layout.removeView(dimView)
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

    })
    // A second animator with the same range drives the status bar; it is played only when
    // needStatusBarAnimation is true.
    val animStatusBar = ObjectAnimator.ofObject(ArgbEvaluator(), color, transparentColor)
    animStatusBar.addUpdateListener {
        val value = it.animatedValue as Int
        window.statusBarColor = value
    }
    animStatusBar.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            // Icons go dark on a light theme and light on a dark theme, undoing what showDim set.
            controller.isAppearanceLightStatusBars = !this@hideDim.isDarkTheme()
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

    })
    animStatusBar.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            // The fade ends on transparent, so the caller's colour is applied afterwards as the
            // final status bar colour.
            window.statusBarColor = statusBarColor
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

    })
    val animatorSet = AnimatorSet()
    if (needStatusBarAnimation) {
        animatorSet.playTogether(anim, animStatusBar)
    } else {
        animatorSet.playTogether(anim)
    }
    // The set's duration is applied to every child, so both fades last 400 ms.
    animatorSet.duration = 400
    animatorSet.start()
}

/**
 * This function setups the blur background
 */
fun Activity.setupBlur(): BlurView {
    // rootView climbs to the top of the hierarchy that holds the content frame, and the cast
    // requires that top view to be a ViewGroup.
    val rootView = this.findViewById<FrameLayout>(android.R.id.content)!!.rootView
    val decorView = rootView as ViewGroup
    /*Add a new blur view*/
    val blurView = BlurView(this)
    blurView.setOverlayColor(ContextCompat.getColor(this, R.color.background_overlay))
    blurView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
    decorView.addView(blurView)
    val blurRadius = if (this.isDarkTheme()) DARK_BLUR_RADIUS else LIGHT_BLUR_RADIUS
    blurView.setupBlurView(this, blurRadius)
    return blurView
}
