/*
 * Preset spinners, each pairing one color with the size and padding taken from the same
 * SpinnerSize entry, and forwarding both to Spinner. Theme-based presets read
 * DesignSystemTheme.colors when they compose, while the AlwaysWhite and AlwaysBlack presets use
 * fixed palette values. Custom lets a caller choose each value separately.
 */
package ru.telvolin.design.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.telvolin.design.compose.colors.palette.greyscale0
import ru.telvolin.design.compose.colors.palette.greyscale900

/**
 * Each preset takes no arguments, so call sites cannot change its color or mix sizes. A new preset
 * must pass size and padding from the same SpinnerSize entry.
 */
object Spinners {
    /**
     * The Accent presets use brandPrimary.
     */
    @Composable fun SmallAccent() { Spinner(DesignSystemTheme.colors.brandPrimary, SpinnerSize.SMALL.size, SpinnerSize.SMALL.padding) }
    @Composable fun MediumAccent() { Spinner(DesignSystemTheme.colors.brandPrimary, SpinnerSize.MEDIUM.size, SpinnerSize.MEDIUM.padding) }
    @Composable fun LargeAccent() { Spinner(DesignSystemTheme.colors.brandPrimary, SpinnerSize.LARGE.size, SpinnerSize.LARGE.padding) }
    /**
     * The Default presets use iconsPrimary.
     */
    @Composable fun SmallDefault() { Spinner(DesignSystemTheme.colors.iconsPrimary, SpinnerSize.SMALL.size, SpinnerSize.SMALL.padding) }
    @Composable fun MediumDefault() { Spinner(DesignSystemTheme.colors.iconsPrimary, SpinnerSize.MEDIUM.size, SpinnerSize.MEDIUM.padding) }
    @Composable fun LargeDefault() { Spinner(DesignSystemTheme.colors.iconsPrimary, SpinnerSize.LARGE.size, SpinnerSize.LARGE.padding) }
    /**
     * The Inverted presets use textInverted, a text color rather than an icon color.
     */
    @Composable fun SmallInverted() { Spinner(DesignSystemTheme.colors.textInverted, SpinnerSize.SMALL.size, SpinnerSize.SMALL.padding) }
    @Composable fun MediumInverted() { Spinner(DesignSystemTheme.colors.textInverted, SpinnerSize.MEDIUM.size, SpinnerSize.MEDIUM.padding) }
    @Composable fun LargeInverted() { Spinner(DesignSystemTheme.colors.textInverted, SpinnerSize.LARGE.size, SpinnerSize.LARGE.padding) }
    /**
     * The Negative presets use accentNegative.
     */
    @Composable fun SmallNegative() { Spinner(DesignSystemTheme.colors.accentNegative, SpinnerSize.SMALL.size, SpinnerSize.SMALL.padding) }
    @Composable fun MediumNegative() { Spinner(DesignSystemTheme.colors.accentNegative, SpinnerSize.MEDIUM.size, SpinnerSize.MEDIUM.padding) }
    @Composable fun LargeNegative() { Spinner(DesignSystemTheme.colors.accentNegative, SpinnerSize.LARGE.size, SpinnerSize.LARGE.padding) }
    /**
     * greyscale0 comes straight from the palette, not DesignSystemTheme.colors, so this color
     * stays the same whatever theme is active.
     */
    @Composable fun SmallAlwaysWhite() { Spinner(greyscale0, SpinnerSize.SMALL.size, SpinnerSize.SMALL.padding) }
    @Composable fun MediumAlwaysWhite() { Spinner(greyscale0, SpinnerSize.MEDIUM.size, SpinnerSize.MEDIUM.padding) }
    @Composable fun LargeAlwaysWhite() { Spinner(greyscale0, SpinnerSize.LARGE.size, SpinnerSize.LARGE.padding) }
    /**
     * greyscale900 is also a fixed palette value that ignores the active theme.
     */
    @Composable fun SmallAlwaysBlack() { Spinner(greyscale900, SpinnerSize.SMALL.size, SpinnerSize.SMALL.padding) }
    @Composable fun MediumAlwaysBlack() { Spinner(greyscale900, SpinnerSize.MEDIUM.size, SpinnerSize.MEDIUM.padding) }
    @Composable fun LargeAlwaysBlack() { Spinner(greyscale900, SpinnerSize.LARGE.size, SpinnerSize.LARGE.padding) }
    /**
     * With no arguments, Custom draws a MEDIUM spinner in controlsPrimaryActive, a color no preset
     * uses. Size and padding are independent, so a caller can pair one entry's size with another
     * entry's padding.
     */
    @Composable
    fun Custom(
        color: Color = DesignSystemTheme.colors.controlsPrimaryActive,
        size: Dp = SpinnerSize.MEDIUM.size,
        padding: Dp = SpinnerSize.MEDIUM.padding
    ) {
        Spinner(
            color,
            size,
            padding
        )
    }
}
