/*
 * IconButton draws an icon tinted to match its type inside a fixed-size clipped background,
 * optionally blurred by haze, and can overlay either a counter badge or a notification dot. Touch
 * handling comes from onViewActions, which drives two paths. Press and release toggle the pressed
 * state, and that state animates the scale. A release inside the measured bounds fires onClick,
 * throttled by clickDelay through a remembered timestamp. The clickable modifier is also wired to
 * onClick, and clearAndSetSemantics sets the Button role and the spoken description.
 */
package ru.telvolin.design.compose

import android.os.Build
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeEffect
import ru.telvolin.design.compose.colors.palette.greyscale300
import ru.telvolin.design.compose.enums.IconButtonShape
import ru.telvolin.design.compose.enums.IconButtonSize
import ru.telvolin.design.compose.enums.IconButtonType
import ru.telvolin.design.compose.utils.ButtonUtils
import ru.telvolin.design.compose.utils.ButtonUtils.onViewActions

@Composable
fun IconButton(
    onClick: () -> Unit,
    iconButtonSize: IconButtonSize,
    iconButtonType: IconButtonType,
    color: Color? = null,
    modifier: Modifier = Modifier,
    clickDelay: Int = 0,
    iconRes: Int? = null,
    vectorRes: Int? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    shape: IconButtonShape = IconButtonShape.SQUARE,
    contentDescription: String? = null,
    counter: Int = 0,
    hasNotification: Boolean = false,
    hazeState: HazeState? = null,
    hazeStyle: HazeStyle = HazeStyle(greyscale300.copy(alpha = 0.4f), tints = emptyList(), blurRadius = 6.dp)
) {
    // Becomes true on press and false on release or cancel, but only while enabled, so a disabled
    // button never shrinks.
    val pressed = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Animates over 200 ms toward 0.96 while pressed and back to 1 afterwards.
    val scale: Float by animateFloatAsState(
        targetValue = if (pressed.value) 0.96F else 1F,
        animationSpec = tween(durationMillis = 200)
    )

    val backgroundColor: Color
    val iconColor: Color

    // A plain local rather than remembered state, written by onGloballyPositioned and read by the
    // release lambda built in the same composition; while it is null, any release is ignored.
    var calculatedViewSize: Size? = null

    // An explicit color overrides only the icon tint and only when enabled; when disabled, theme
    // inactive colors replace both the background and the icon tint.
    if (enabled) {
        backgroundColor = iconButtonType.backgroundColor()
        iconColor = color ?: iconButtonType.iconColor()
    } else {
        backgroundColor = DesignSystemTheme.colors.controlsInactive
        iconColor = DesignSystemTheme.colors.iconsSecondary
    }

    // Remembered across recompositions; starting at 0 means the first release passes any realistic
    // clickDelay.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    // SQUARE uses the size's cornerRadius; any other shape uses a radius equal to the full side,
    // which rounds the square into a circle.
    val currentShape = if (shape == IconButtonShape.SQUARE) {
        RoundedCornerShape(iconButtonSize.cornerRadius)
    } else {
        RoundedCornerShape(iconButtonSize.size)
    }

    Box(
        modifier = modifier
            .scale(scale)
            .onGloballyPositioned {
                // Stores the measured size in pixels, which the release handler uses for its
                // bounds check.
                calculatedViewSize = it.size.toSize()
            }
            .semantics(mergeDescendants = false) {
                this.contentDescription = contentDescription ?: ""
            }
            .onViewActions(
                onPressed = {
                    if (enabled) {
                        pressed.value = true
                    }
                },
                onReleased = { x, y ->
                    if (enabled) {
                        pressed.value = false
                    } else {
                        // A disabled release stops here, before the bounds check and before
                        // onClick.
                        return@onViewActions
                    }
                    // Click only counts when released inside the measured bounds
                    val viewSize = calculatedViewSize ?: return@onViewActions
                    if (x < 0 || x > viewSize.width || y < 0 || y > viewSize.height) {
                        return@onViewActions
                    }
                    if (System.currentTimeMillis() - lastClickTime.longValue > clickDelay) {
                        onClick()
                        // The timestamp is updated only after onClick runs, so rejected releases
                        // do not extend the throttle window.
                        lastClickTime.longValue = System.currentTimeMillis()
                    }
                },
                onCanceled = {
                    if (enabled) {
                        pressed.value = false
                    }
                }
            )
            .clickable(
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            )
            .clearAndSetSemantics {
                // Replaces the semantics of the node and its children with a Button role and a
                // description built by ButtonUtils from the given text and the enabled flag.
                role = Role.Button
                this.contentDescription =
                    ButtonUtils.describeContent(context, contentDescription, enabled)
            }
    ) {
        // The inner box carries the visual size and shape; at 0.6 alpha when disabled, it is
        // dimmed together with its icon.
        Box(
            modifier = Modifier
                .size(iconButtonSize.size)
                .clip(currentShape)
                .alpha(if (enabled) 1f else 0.6f)
                .background(backgroundColor)
                .conditional(
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                        (iconButtonType == IconButtonType.BLUR || iconButtonType == IconButtonType.SCROLL) &&
                        hazeState != null
                ) {
                    Modifier.hazeEffect(hazeState, hazeStyle)
                },
            contentAlignment = Alignment.Center
        ) {
            // The first non-null source wins: iconRes, then vectorRes, then painter. With none of
            // them set, only the background is drawn. Each image is tinted with iconColor and has
            // no description of its own.
            when {
                iconRes != null -> {
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(iconColor)
                    )
                }

                vectorRes != null -> {
                    Image(
                        imageVector = ImageVector.vectorResource(id = vectorRes),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(iconColor)
                    )
                }

                painter != null -> {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(iconColor)
                    )
                }
            }
        }

        if (counter > 0) {
            // Extra x shift for the badge, chosen by digit count. One digit gives 0; 11 gives 5
            // dp; other two-digit values containing a 1 (10, 14, 31) give 6 dp; the rest (25, 40)
            // give 8 dp. Three or more digits give 16 dp, except 8 dp for EXTRA_SMALL.
            val dp = when {
                counter < 10 -> {
                    0.dp
                }
                counter < 100 -> {
                    if (counter == 11) {
                        5.dp
                    } else if (counter.toString().contains("1")) {
                        6.dp
                    } else {
                        8.dp
                    }
                }
                else -> {
                    // Used as a value, this when over the enum must list every size, so adding a
                    // size forces a choice here.
                    when (iconButtonSize) {
                        IconButtonSize.SMALL,
                        IconButtonSize.MEDIUM,
                        IconButtonSize.LARGE,
                        IconButtonSize.EXTRA_LARGE, -> 16.dp

                        IconButtonSize.EXTRA_SMALL -> 8.dp
                    }
                }
            }
            // When disabled, the badge falls back to the theme's accentNotification colour instead
            // of the type's colour.
            val notificationColor =
                if (enabled) {
                    iconButtonType.notificationColor()
                } else {
                    DesignSystemTheme.colors.accentNotification
                }

            // Pinned top-end, shifted by the size's counter offsets plus the digit-based shift,
            // and dimmed like the icon when disabled.
            Counter(
                counterSize = iconButtonSize.counterSize,
                value = counter,
                backgroundColor = notificationColor,
                valueColor = when (iconButtonType) {
                    // Only PRIMARY switches the digits to the inverted text colour; every other
                    // type uses the primary counter style.
                    IconButtonType.PRIMARY -> Granat.colors.textInverted
                    else -> CounterStyle.Primary.valueColor()
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(
                        x = iconButtonSize.counterXOffset + dp,
                        y = iconButtonSize.counterYOffset
                    )
                    .alpha(if (enabled) 1f else 0.6f)
            )
        } else if (hasNotification) {
            // Reached only when counter is 0 or below, so a positive counter always hides the
            // notification dot.
            val notificationColor =
                if (enabled) {
                    iconButtonType.notificationColor()
                } else {
                    DesignSystemTheme.colors.accentNotification
                }
            // An 8 dp dot with 1 dp padding, placed top-end using the size's notification offsets.
            Notification(
                color = notificationColor,
                modifier = Modifier
                    .padding(1.dp)
                    .size(8.dp)
                    .align(Alignment.TopEnd)
                    .offset(
                        x = iconButtonSize.notificationXOffset,
                        y = iconButtonSize.notificationYOffset
                    )
                    .alpha(if (enabled) 1f else 0.6f)
            )
        }
    }
}

@DevicePreviews
@Composable
fun IconButtonPreview(modifier: Modifier = Modifier) {
    // The preview applies the theme but renders no content inside it.
    DesignSystemTheme {
    }
}
