/*
 * Draws a rounded, tappable card whose fill colour follows the chosen Background and which shrinks
 * slightly while pressed. It adds its elevation to the absolute elevation passed down to its
 * content. A tap handler sets a pressed flag that drives an animated scale of the whole card,
 * shadow included, and calls the latest onClick only when the press ends in a release.
 */
package ru.telvolin.vdome.resident.widget.compose.card

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.design.compose.DesignSystemTheme

/**
 * Used both as the shadow depth for White cards and as the amount added to the inherited absolute
 * elevation.
 */
private val elevation = 16.dp
private val cornerRadius = 16.dp
private val horizontalPadding = 16.dp

private val shape = RoundedCornerShape(cornerRadius)

/**
 * Half-opaque black, used for both the ambient and the spot shadow colour.
 */
private val shadowColor = Color(0x80000000)

private const val defaultRatio = 1.0f
/**
 * Scale while pressed, so a card 300 dp wide is drawn 288 dp wide.
 */
private const val shrinkedRatio = 0.96f

private const val animationDurationMillis = 200

@Composable
fun Card(
    background: Background = Background.White,
    modifier: Modifier = Modifier
        .padding(
            horizontal = horizontalPadding,
            vertical = 0.dp
        ),
    onClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    // Inside a parent at 16 dp, this gives 32 dp for the card's content.
    val absoluteElevation = LocalAbsoluteElevation.current + elevation

    val backgroundColor = when (background) {
        Background.White -> DesignSystemTheme.colors.backgroundPrimaryElevated
        Background.Grey -> DesignSystemTheme.colors.backgroundSecondary
        Background.Inverted -> DesignSystemTheme.colors.backgroundInverted
    }
    CompositionLocalProvider(LocalAbsoluteElevation provides absoluteElevation) {
        // Remembered so the flag survives recomposition; only the tap handler below writes it.
        val isPressed = remember { mutableStateOf(false) }
        // pointerInput is keyed on Unit, so its coroutine is never restarted; reading through this
        // state lets it call the newest onClick.
        val currentOnClick by rememberUpdatedState(onClick)
        val scale by animateFloatAsState(
            if (isPressed.value) shrinkedRatio else defaultRatio,
            tween(durationMillis = animationDurationMillis)
        )
        // Scaling comes after the caller's modifier, so the default padding stays outside the
        // scaled area and does not shrink.
        val scaledModifier = modifier
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale
            )
        // Only White cards get a drawn shadow; Grey and Inverted cards are flat.
        val shadowModifier = when (background) {
            Background.White -> Modifier.shadow(
                elevation = elevation,
                shape = shape,
                clip = false,
                ambientColor = shadowColor,
                spotColor = shadowColor
            )
            else -> Modifier
        }
        Box(
            modifier = scaledModifier
                .then(shadowModifier)
                .background(color = backgroundColor, shape = shape)
                .pointerInput(Unit) {
                    detectTapGestures(
                        onPress = {
                            isPressed.value = true
                            if (tryAwaitRelease()) {
                                // tryAwaitRelease is true only on a real release; a cancelled
                                // gesture clears the flag without a click.
                                currentOnClick.invoke()
                            }
                            isPressed.value = false
                        }
                    )
                },
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true,
            content = content
        )
    }
}
