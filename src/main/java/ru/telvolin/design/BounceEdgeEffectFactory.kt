package ru.telvolin.design

import android.graphics.Canvas
import android.widget.EdgeEffect

import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

/**
 * A EdgeEffectFactory that creates custom overscroll effect that translates the recyclerview in vertical or horizontal direction
 * The effect animates the recyclerview back to its original position with a spring-like animation
 *  @param bounceDirection the direction of bounce effect: VERTICAL or HORIZONTAL
 */
open class BounceEdgeEffectFactory(
    private val bounceDirection: BounceDirection = BounceDirection.VERTICAL,
) : RecyclerView.EdgeEffectFactory() {

    override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int): EdgeEffect {
        return object : EdgeEffect(recyclerView.context) {

            var translationAnim: SpringAnimation? = null

            override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                handlePull(deltaDistance)
            }

            /**
             * Translates the recyclerview by the pulled distance
             * and cancels any ongoing animation.
             */
            override fun onPull(deltaDistance: Float) {
                super.onPull(deltaDistance)
                handlePull(deltaDistance)
            }

            private fun handlePull(deltaDistance: Float) {
                val sign = when (bounceDirection) {
                    // Bottom and right edges get sign -1, so the list moves away from the pulled
                    // edge. Any non-VERTICAL direction is treated as horizontal.
                    BounceDirection.VERTICAL -> if (direction == DIRECTION_BOTTOM) -1 else 1
                    else -> if (direction == DIRECTION_RIGHT) -1 else 1
                }
                // 0.2f - overscroll translation magnitude
                val translationYDelta = sign * recyclerView.width * deltaDistance *
                    0.2f
                // The shift is scaled by the view width on both axes. For example, width 1000,
                // deltaDistance 0.1 and the bottom edge give 1000 × 0.1 × 0.2 = 20, applied as -20
                // px.
                when (bounceDirection) {
                    BounceDirection.VERTICAL -> recyclerView
                        .translationY += translationYDelta
                    else -> recyclerView.translationX += translationYDelta
                }
                // A running spring is cancelled so it does not fight the finger.
                translationAnim?.cancel()
            }

            override fun onRelease() {
                super.onRelease()
                when (bounceDirection) {
                    // A spring is started only if the view is displaced. At zero, translationAnim
                    // keeps its old, stopped value.
                    BounceDirection.VERTICAL -> if (recyclerView.translationY != 0f) {
                        translationAnim = createAnimation()
                        translationAnim?.start()
                    }
                    else -> if (recyclerView.translationX != 0f) {
                        translationAnim = createAnimation()
                        translationAnim?.start()
                    }
                }
            }

            override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)
                val sign = when (bounceDirection) {
                    BounceDirection.VERTICAL -> if (direction == DIRECTION_BOTTOM) -1 else 1
                    else -> if (direction == DIRECTION_RIGHT) -1 else 1
                }
                // 0.5f - fling translation magnitude
                val translationVelocity = sign * velocity * 0.5f
                // The previous spring is cancelled before being replaced, so two animations never
                // drive the same property. For example, velocity 2000 at the bottom edge gives a
                // start velocity of -1000.
                translationAnim?.cancel()
                translationAnim = createAnimation()
                    .setStartVelocity(translationVelocity)
                    .apply {
                        start()
                    }
            }

            override fun isFinished(): Boolean {
                // Reports finished whenever no spring is running, including before any animation
                // exists.
                return translationAnim?.isRunning != true
            }

            /**
             * The draw method return false to indicate that there is no edge glow effect to be drawn
             */
            override fun draw(canvas: Canvas?): Boolean = false

            /**
             * The createAnimation method return a new SpringAnimation object that animates the recyclerview translation property back to zero
             * with a spring force that has a damping ratio of 0.5 and a low stiffness
             */
            private fun createAnimation(): SpringAnimation {
                val property = when (bounceDirection) {
                    BounceDirection.VERTICAL -> SpringAnimation.TRANSLATION_Y
                    else -> SpringAnimation.TRANSLATION_X
                }
                // Springs translation back to 0. A damping ratio of 0.5 is below 1, so the view
                // overshoots before settling.
                return SpringAnimation(recyclerView, property)
                    .setSpring(
                        SpringForce()
                            .setFinalPosition(0f)
                            .setDampingRatio(0.5f)
                            .setStiffness(
                                SpringForce.STIFFNESS_LOW
                            )
                    )
            }
        }
    }
}
