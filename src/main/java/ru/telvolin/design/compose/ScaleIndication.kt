/*
 * Scales pressed content toward targetScale and animates it back to full size when the press ends.
 * One coroutine tracks press, release and cancel interactions and sends only changes of the
 * pressed state into a one-slot channel. A second coroutine consumes that channel, animates the
 * shared scale field and invalidates draw on each frame, and the draw pass applies that scale
 * around the center.
 */
package ru.telvolin.design.compose

import androidx.compose.animation.core.animate
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

public data class ScaleIndication(private val targetScale: Float) : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode {
        return ScaleIndicationNode(interactionSource)
    }

    private inner class ScaleIndicationNode(
        val interactionSource: InteractionSource,
    ) : Modifier.Node(), DrawModifierNode {
        /**
         * The channel holds one value and drops the oldest, so send never suspends and the running
         * animation is followed only by the latest state: a press and a release that arrive
         * mid-animation leave only false queued.
         */
        private val isPressedChannel = Channel<Boolean>(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        private var scale = 1f

        override fun onAttach() {
            coroutineScope.launch {
                var isPressed = false
                // Counts overlapping presses, so after two presses and one release the count is 1
                // and the content stays pressed.
                var pressCount = 0

                interactionSource.interactions.collect { interaction ->
                    var stateChanged = false
                    when (interaction) {
                        is PressInteraction.Press -> pressCount++
                        is PressInteraction.Release -> pressCount--
                        is PressInteraction.Cancel -> pressCount--
                    }

                    val pressed = pressCount > 0
                    if (pressed != isPressed) {
                        isPressed = pressed
                        stateChanged = true
                    }

                    if (stateChanged) {
                        isPressedChannel.send(isPressed)
                    }
                }
            }

            coroutineScope.launch {
                isPressedChannel.consumeEach { isPressed ->
                    val targetValue = if (isPressed) targetScale else 1f
                    animate(
                        initialValue = scale,
                        targetValue = targetValue,
                    ) { value, _ ->
                        scale = value
                        // scale is a plain field, so the draw pass reruns only because of this
                        // call.
                        invalidateDraw()
                    }
                }
            }
        }

        // Draws the content scaled around its center.
        override fun ContentDrawScope.draw() {
            with(drawContext) {
                val previousSize = size
                canvas.save()
                try {
                    transform.scale(scale, scale, center)
                    drawContent()
                } finally {
                    canvas.restore()
                    // Puts back the size read before scaling once the content has been drawn.
                    size = previousSize
                }
            }
        }
    }
}
