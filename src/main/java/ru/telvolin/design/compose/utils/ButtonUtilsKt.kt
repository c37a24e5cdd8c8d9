/*
 * A modifier that makes an element shrink with an animation while pressed. It fires a click only
 * when the finger lifts inside the element's measured bounds and after the debounce delay. Three
 * remembered states work together: a pressed flag drives the animated scale, the laid-out size
 * bounds the release check, and the last click time enforces the debounce. Scaling and touch
 * handling are tied to the size having been measured at least once.
 */
@file:JvmName("ButtonUtilsKt")

package ru.telvolin.design.compose.utils

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.toSize
import ru.telvolin.design.compose.conditional
import ru.telvolin.design.compose.utils.ButtonUtils.onViewActions

private const val ANIMATION_DURATION = 200
private const val SHRINK_RATIO = .96f
private const val DEFAULT_RATIO = 1f

@Composable
fun Modifier.scalable(
    debounceDelay: Int = 0,
    animationDuration: Int = ANIMATION_DURATION,
    shrinkRatio: Float = SHRINK_RATIO,
    enabled: Boolean = true,
    onPressed: (() -> Unit)? = null,
    onReleased: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null
): Modifier {
    val viewPressed = remember { mutableStateOf(false) }
    val viewScale by animateFloatAsState(
        targetValue = if (!viewPressed.value) DEFAULT_RATIO else shrinkRatio,
        animationSpec = tween(durationMillis = animationDuration), label = ""
    )
    val calculatedViewSize = remember { mutableStateOf<Size?>(null) }
    // Starts at 0, so the first release passes the debounce check for any realistic delay.
    val lastClickTime = remember { mutableLongStateOf(0) }
    val onViewPressed = {
        if (enabled) {
            viewPressed.value = true
            onPressed?.invoke()
        }
    }
    val onViewReleased = { x: Float, y: Float ->
        if (enabled) {
            viewPressed.value = false
            onReleased?.invoke()
            // No click fires before layout reports a size. Example: for a 100×40 element, a
            // release at (50, 45) lies outside and gives no click. With debounceDelay 500, a
            // release 300 ms after the last click is also skipped.
            calculatedViewSize.value?.let { size ->
                if (x >= 0 && x <= size.width && y >= 0 && y <= size.height
                    && System.currentTimeMillis() - lastClickTime.longValue > debounceDelay
                ) {
                    onClick?.invoke()
                    // The time is stored only when a click fires, so releases outside the bounds
                    // do not restart the debounce window.
                    lastClickTime.longValue = System.currentTimeMillis()
                }
            }
        }
    }
    // A cancel clears the pressed look but calls neither onReleased nor onClick.
    val onViewCanceled = {
        if (enabled) viewPressed.value = false
    }

    // The size is stored in pixels, the same unit as the release coordinates it is compared
    // against.
    return this
        .onGloballyPositioned { if (it.isAttached) calculatedViewSize.value = it.size.toSize() }
        .conditional(calculatedViewSize.value != null) {
            Modifier
                .scale(scale = viewScale)
                .onViewActions(
                    onPressed = { onViewPressed() },
                    onReleased = { x, y -> onViewReleased(x, y) },
                    onCanceled = { onViewCanceled() }
                )
        }
}
