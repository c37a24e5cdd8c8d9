/*
 * View helpers: a depth-first search for a descendant of an exact class, and a pair of 400 ms
 * alpha fades. showDim makes the view visible, then fades it in to a theme-dependent opacity.
 * hideDim fades out from that same level and then sets the view GONE, so the two undo each other.
 */
package ru.telvolin.design.extensions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup

/**
 * findSpecifiedView Метод для поиска определённого View по заданному имени класса
 * @param clazz: Class<T> - имя класса, по которому мы ищем необходимое View
 * @return View
 * */
@Suppress("NewApi", "NAME_SHADOWING")
fun <T : View> View.findSpecifiedView(clazz: Class<T>): T? {
    // Compares exact runtime classes, so a subclass of clazz does not match. The view itself is
    // checked before its children, and the first match in child order wins.
    if (this::class.java == clazz) {
        return this as T
    }
    if (this is ViewGroup) {
        for (i in 0 until this.childCount) {
            val view = this.getChildAt(i).findSpecifiedView(clazz)
            if (view != null) {
                return view
            }
        }
    }
    return null
}

/**
 * showDim Затеняет фон под View
 */
fun View.showDim() {
    // Target opacity is 0.9 in dark theme and 0.4 in light; hideDim uses the same values.
    val alpha = if (this.context.isDarkTheme()) 0.9f else 0.4f
    val anim = ObjectAnimator.ofFloat(0f, alpha)
    anim.run {
        addUpdateListener {
            this@showDim.alpha = it.animatedValue as Float
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // VISIBLE is set as the fade begins, so a hidden view appears while still at alpha
                // 0.
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animator: Animator) {
                this@showDim.alpha = alpha
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
    }
    anim.duration = 400
    anim.start()
}

/**
 * hideDim Просветляет фон под View
 */
fun View.hideDim() {
    val alpha = if (this.context.isDarkTheme()) 0.9f else 0.4f
    // Alpha is reset to the full dim level first, so the fade always starts from 0.9 or 0.4,
    // whatever opacity the view had.
    this.alpha = alpha
    val anim = ObjectAnimator.ofFloat(this.alpha, 0f)
    anim.run {
        addUpdateListener {
            this@hideDim.alpha = it.animatedValue as Float
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                this@hideDim.alpha = 0f
                // After the fade the view is set GONE, which also drops it from layout.
                visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
    }
    anim.duration = 400
    anim.start()
}
