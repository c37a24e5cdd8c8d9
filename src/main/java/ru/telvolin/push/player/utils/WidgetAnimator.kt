/*
 * Drives show and hide transitions for groups of sliding widgets with one shared 300 ms animation
 * from 0 to 1. slideIn and slideOut pick only the widgets whose showing state must change and feed
 * each frame's progress to them. A shared listener marks them showing or hidden at start and calls
 * their end or cancel hooks. Only one group animates at a time: a request made while isAnimating
 * is set is dropped, and cancel stops the current run.
 */
package ru.telvolin.push.player.utils

import android.animation.Animator
import android.animation.ValueAnimator

import ru.telvolin.push.player.widgets.FlowWidget

/**
 * Анимирует отображение и скрытие виджетов.
 */
internal object WidgetAnimator {

    private var isAnimating: Boolean = false

    private var animator: ValueAnimator? = null

    private fun animate(update: ValueAnimator.AnimatorUpdateListener, listener: Animator.AnimatorListener) {
        val newAnimator = ValueAnimator.ofFloat(0f, 1f)
        newAnimator.addUpdateListener(update)
        newAnimator.addListener(listener)
        newAnimator.duration = 300
        newAnimator.start()
        animator = newAnimator
    }

    private fun createAnimatorListener(
        widgets: List<SlidingWidget>,
        type: Type
    ): Animator.AnimatorListener {
        return object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
                isAnimating = true
                // Showing flips when the animation starts, so a widget sliding out already reports
                // not showing and is not picked again by a later slideOut.
                widgets.forEach { w ->
                    w.setShowing(type == Type.SlideIn)
                    w.onSlideStart(type)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                // A cancel clears animator before Android delivers onAnimationEnd. A cancelled run
                // therefore gets onSlideCancel but skips onSlideEnd, while isAnimating is still
                // reset.
                if (animator != null) {
                    widgets.forEach { w -> w.onSlideEnd() }
                }
                animator = null
                isAnimating = false
            }

            override fun onAnimationCancel(animation: Animator) {
                animator = null
                widgets.forEach { w -> w.onSlideCancel() }
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        }
    }

    fun cancel() {
        animator?.cancel()
    }

    /**
     * Анимирует появление на экране заданной группы виджетов
     */
    fun slideIn(widgets: List<SlidingWidget?>) {
        if (isAnimating) return
        val filtered = widgets.filterNotNull().filter { !it.isShowing() }
        if (filtered.isNotEmpty()) {
            animate(
                {
                    val value = it.animatedFraction
                    filtered.forEach { w -> w.slideIn(value) }
                },
                createAnimatorListener(filtered, Type.SlideIn)
            )
        }
    }

    /**
     * Анимирует скрытие заданной группы виджетов с экрана
     */
    fun slideOut(widgets: List<SlidingWidget?>) {
        if (isAnimating) return
        val filtered = widgets.filterNotNull().filter { it.isShowing() }
        if (filtered.isNotEmpty()) {
            animate(
                {
                    // For this 0..1 float animator, animatedValue spans the same range as the
                    // fraction slideIn uses.
                    filtered.forEach { w -> w.slideOut(it.animatedValue as Float) }
                },
                createAnimatorListener(filtered, Type.SlideOut)
            )
        }
    }

    interface SlidingWidget : FlowWidget {
        fun slideIn(value: Float)
        fun slideOut(value: Float)
        fun onSlideStart(type: Type)
        fun onSlideEnd()
        fun onSlideCancel()
    }

    /**
     * Возможные варианты направления анимации
     */
    enum class Type {
        SlideIn,
        SlideOut
    }
}
