/*
 * Maps each icon button style to three colors: background, icon and notification dot. Each color
 * comes from the Granat theme or is a fixed color, and module code reads them through the internal
 * getters during composition.
 */
package ru.telvolin.design.compose.enums

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.telvolin.design.compose.Granat
import ru.telvolin.design.compose.colors.palette.greyscale0

public enum class IconButtonType(
    private val backgroundColor: @Composable () -> Color,
    private val iconColor: @Composable () -> Color,
    private val notificationColor: @Composable () -> Color,
) {
    /**
     * PRIMARY is the only entry whose notification color is controlsSecondaryActive rather than
     * accentNotification.
     */
    PRIMARY(
        { Granat.colors.controlsPrimaryActive },
        { greyscale0 },
        { Granat.colors.controlsSecondaryActive },
    ),
    PRIMARY_ALTERNATIVE(
        { Granat.colors.controlsSecondaryActive },
        { Granat.colors.textInverted },
        { Granat.colors.accentNotification },
    ),
    SECONDARY(
        { Granat.colors.controlsTertiaryActive },
        { Granat.colors.iconsPrimary },
        { Granat.colors.accentNotification },
    ),
    SECONDARY_INVERTED(
        { Granat.colors.controlsAlternative },
        { Granat.colors.iconsPrimary },
        { Granat.colors.accentNotification },
    ),
    /**
     * This and the next three entries use a transparent background and differ only in icon color;
     * GHOST and SCROLL resolve to identical colors.
     */
    GHOST(
        { Color.Transparent },
        { Granat.colors.iconsPrimary },
        { Granat.colors.accentNotification },
    ),
    BLUR(
        { Color.Transparent },
        { greyscale0 },
        { Granat.colors.accentNotification },
    ),
    SCROLL(
        { Color.Transparent },
        { Granat.colors.iconsPrimary },
        { Granat.colors.accentNotification },
    ),
    ACTION(
        { Color.Transparent },
        { Granat.colors.iconsSecondary },
        { Granat.colors.accentNotification },
    ),
    ;

    // Explicit invoke() targets the lambda property, not this same-named function
    @Composable
    internal fun backgroundColor(): Color = backgroundColor.invoke()

    @Composable
    internal fun iconColor(): Color = iconColor.invoke()

    @Composable
    internal fun notificationColor(): Color = notificationColor.invoke()

}
