/*
 * Renders a rounded tile with an optional icon above a centered title and makes it act as a
 * button. A remembered pressed flag drives a scale animation that shrinks the tile to 0.96 over
 * 200 ms. The press, release and cancel callbacks passed to ButtonUtils.onViewActions set and
 * clear that flag. The release callback calls onClick only when its coordinates fall within the
 * size captured by onGloballyPositioned. Colors and opacity come from the Granat theme, chosen by
 * enabled and backgroundType.
 */
package ru.telvolin.design.compose

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import kotlin.math.min

import ru.telvolin.design.compose.colors.palette.greyscale0
import ru.telvolin.design.compose.enums.ButtonBackgroundType
import ru.telvolin.design.compose.utils.ButtonUtils

/**
 * Fallback line count used when the caller asks for fewer than one title line.
 */
private const val DEFAULT_TITLE_LINES = 1
/**
 * Upper limit on title lines; larger requests are clamped to this.
 */
private const val MAX_TITLE_LINES = 2

@Composable
public fun IconButtonAlternative(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    @DrawableRes iconVectorRes: Int? = null,
    title: String? = null,
    backgroundType: ButtonBackgroundType,
    maxTitleLines: Int = DEFAULT_TITLE_LINES,
    enabled: Boolean = true,
) {
    // Remembered so the pressed flag survives recomposition; only the press callbacks below change
    // it.
    val isPressed = remember { mutableStateOf(false) }
    // Animates between 1 and 0.96 over 200 ms whenever isPressed flips, so a pressed button
    // shrinks by 4 percent.
    val animatedPressValue by animateFloatAsState(
        targetValue = if (isPressed.value) 0.96f else 1f,
        animationSpec = tween(200),
    )
    // Filled in by onGloballyPositioned with the laid-out size in pixels; while it is null the
    // release handler calls nothing.
    var calculatedViewSize: Size? = null

    val shape = RoundedCornerShape(20.dp)

    // A disabled button uses controlsInactive for every background type; an enabled one uses
    // greyscale0 only for SECONDARY in a light theme, and controlsTertiaryActive otherwise.
    val backgroundColor = if (enabled) {
        if (!Granat.colors.isDark &&
            backgroundType == ButtonBackgroundType.SECONDARY
        ) {
            greyscale0
        } else {
            Granat.colors.controlsTertiaryActive
        }
    } else {
        Granat.colors.controlsInactive
    }

    val iconColor = if (enabled) Granat.colors.iconsPrimary else Granat.colors.iconsSecondary
    val textColor = if (enabled) Granat.colors.textPrimary else Granat.colors.textTertiary

    // Disabled buttons are drawn at 60 percent opacity on top of the inactive colors.
    val additionalAlpha = if (enabled) 1f else 0.6f

    // Scale comes before background, so the rounded background shrinks together with the content
    // while pressed.
    val baseModifier = modifier
        .scale(animatedPressValue)
        .alpha(alpha = additionalAlpha)
        .background(
            color = backgroundColor,
            shape = shape,
        )
        .onGloballyPositioned { layoutCoordinates ->
            calculatedViewSize = layoutCoordinates.size.toSize()
        }

    // Keyed on enabled so the lambda is rebuilt when enabled changes; a press on a disabled button
    // leaves isPressed untouched.
    val onPressStart: () -> Unit = remember(enabled) {
        {
            if (enabled) {
                isPressed.value = true
            }
        }
    }
    val onPressEnd: () -> Unit = remember(enabled) {
        {
            if (enabled) {
                isPressed.value = false
            }
        }
    }

    // Fires onClick only if the pointer is released within the button's bounds
    val onDragDetected = { xPos: Float, yPos: Float ->
        if (enabled) {
            // Clears the press before the bounds check, so the button returns to full size even
            // when the release lands outside.
            isPressed.value = false

            // Bounds are inclusive. With a 100 x 48 size, a release at (100, 48) calls onClick,
            // while (-1, 10) or (50, 49) does not.
            calculatedViewSize?.let { viewSize ->
                val correctClick = xPos >= 0 &&
                    xPos <= viewSize.width &&
                    yPos >= 0 &&
                    yPos <= viewSize.height

                if (correctClick) {
                    onClick()
                }
            }
        }
    }

    val directionModifier = with(ButtonUtils) {
        baseModifier.onViewActions(
            onPressed = onPressStart,
            onReleased = onDragDetected,
            onCanceled = onPressEnd,
        )
    }

    // The tile gets button semantics through Role.Button, and passing enabled turns clicking off
    // together with the disabled visuals.
    val finalModifier = directionModifier
        .clickable(
            enabled = enabled,
            role = Role.Button,
            onClick = onClick,
        )

    Box(
        modifier = finalModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 12.dp,
                vertical = 10.dp,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // iconRes wins when both resources are given; with neither, only the spacer and the
            // title are shown.
            if (iconRes != null) {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(iconColor),
                )
            } else if (iconVectorRes != null) {
                Image(
                    imageVector = ImageVector.vectorResource(id = iconVectorRes),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(iconColor),
                )
            }

            Spacer(
                modifier = Modifier
                    .height(4.dp)
                    .fillMaxWidth(),
            )

            // A null title becomes an empty string, so the Text is still composed below the
            // spacer.
            Text(
                modifier = Modifier,
                text = title.orEmpty(),
                color = textColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = when {
                    // Example: 0 or a negative value gives 1 line, 1 stays 1, and 5 is clamped to
                    // 2.
                    maxTitleLines < 1 -> DEFAULT_TITLE_LINES
                    else -> min(maxTitleLines, MAX_TITLE_LINES)
                },
                style = Granat.typography.c1.mediumCompact,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
internal fun IconButtonAlternativePreview(modifier: Modifier = Modifier) {
    DesignSystemTheme {
    }
}
