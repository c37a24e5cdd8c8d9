/*
 * Gives each button style five colours: background, icon, text, loader and notification. Each
 * colour is stored as a composable lambda and only evaluated when the matching accessor is called
 * from a composable. Values from Granat.colors are therefore read at call time, inside the
 * caller's composition, while greyscale palette values are fixed. Callers pick an entry and call
 * its accessors while composing.
 */
package ru.telvolin.design.compose.enums

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.telvolin.design.compose.Granat
import ru.telvolin.design.compose.colors.palette.greyscale0
import ru.telvolin.design.compose.colors.palette.greyscale800
import ru.telvolin.design.compose.colors.palette.greyscale900

/**
 * The parameters are composable lambdas, not Color values, because enum constants are built
 * outside composition and cannot read composable state when they are constructed.
 */
@Suppress("LongParameterList")
enum class ButtonTypeState(
    private val backgroundColor: @Composable () -> Color,
    private val iconColor: @Composable () -> Color,
    private val textColor: @Composable () -> Color,
    private val loaderColor: @Composable () -> Color,
    private val notificationColor: @Composable () -> Color
) {
    /**
     * Its notification colour, controlsSecondaryActive, is the same token PRIMARY_ALTERNATIVE uses
     * for its background.
     */
    PRIMARY(
        backgroundColor = { Granat.colors.controlsPrimaryActive },
        iconColor = { greyscale0 },
        textColor = { greyscale0 },
        loaderColor = { greyscale0 },
        notificationColor = { Granat.colors.controlsSecondaryActive },
    ),
    PRIMARY_ALTERNATIVE(
        backgroundColor = { Granat.colors.controlsSecondaryActive },
        iconColor = { Granat.colors.textInverted },
        textColor = { Granat.colors.textInverted },
        loaderColor = { Granat.colors.textInverted },
        notificationColor = { Granat.colors.accentNotification },
    ),
    SECONDARY(
        backgroundColor = { Granat.colors.controlsTertiaryActive },
        iconColor = { Granat.colors.iconsPrimary },
        textColor = { Granat.colors.textPrimary },
        loaderColor = { Granat.colors.iconsPrimary },
        notificationColor = { Granat.colors.accentNotification },
    ),
    /**
     * GHOST and BLUR both have a transparent background. BLUR differs only by using fixed
     * greyscale0 for icon and text, while its loader keeps iconsPrimary.
     */
    GHOST(
        backgroundColor = { Color.Transparent },
        iconColor = { Granat.colors.iconsPrimary },
        textColor = { Granat.colors.textPrimary },
        loaderColor = { Granat.colors.iconsPrimary },
        notificationColor = { Granat.colors.accentNotification },
    ),
    BLUR(
        backgroundColor = { Color.Transparent },
        iconColor = { greyscale0 },
        textColor = { greyscale0 },
        loaderColor = { Granat.colors.iconsPrimary },
        notificationColor = { Granat.colors.accentNotification },
    ),
    /**
     * Matches SECONDARY in every colour except the background, which is controlsAlternative.
     */
    SECONDARY_INVERTED(
        backgroundColor = { Granat.colors.controlsAlternative },
        iconColor = { Granat.colors.iconsPrimary },
        textColor = { Granat.colors.textPrimary },
        loaderColor = { Granat.colors.iconsPrimary },
        notificationColor = { Granat.colors.accentNotification },
    ),
    /**
     * Icon and text use textNegative, but the loader uses accentNegative.
     */
    SECONDARY_NEGATIVE(
        backgroundColor = { Granat.colors.controlsTertiaryActive },
        iconColor = { Granat.colors.textNegative },
        textColor = { Granat.colors.textNegative },
        loaderColor = { Granat.colors.accentNegative },
        notificationColor = { Granat.colors.accentNotification },
    ),
    /**
     * Matches SECONDARY_NEGATIVE except for the controlsAlternative background.
     */
    SECONDARY_NEGATIVE_INVERTED(
        backgroundColor = { Granat.colors.controlsAlternative },
        iconColor = { Granat.colors.textNegative },
        textColor = { Granat.colors.textNegative },
        loaderColor = { Granat.colors.accentNegative },
        notificationColor = { Granat.colors.accentNotification },
    ),
    /**
     * Background, icon, text and loader use only fixed palette values, so only the notification
     * colour comes from Granat.colors.
     */
    ALWAYS_WHITE(
        backgroundColor = { greyscale0 },
        iconColor = { greyscale800 },
        textColor = { greyscale800 },
        loaderColor = { greyscale900 },
        notificationColor = { Granat.colors.accentNotification },
    );

    /**
     * Each accessor invokes its stored lambda, so it has to be called from a composable context.
     */
    @Composable
    fun backgroundColor() = backgroundColor.invoke()

    @Composable
    fun iconColor() = iconColor.invoke()

    @Composable
    fun textColor() = textColor.invoke()

    @Composable
    fun loaderColor() = loaderColor.invoke()

    /**
     * Every entry except PRIMARY returns accentNotification here.
     */
    @Composable
    fun notificationColor() = notificationColor.invoke()
}
