/*
 * Builds the app's Compose theme by picking one of two fixed color palettes from a dark-mode flag
 * and building typography from a text measure unit and a density. The function then nests four
 * providers around the caller's content: design-system typography, design-system colors, a
 * MaterialTheme and text selection colors. Content placed inside sees all four. Material
 * components read the debugColors and debugTypography values given to MaterialTheme, not the
 * design-system ones. The palettes are top-level values, so every theme call with the same flag
 * gets the same palette instance.
 */
package ru.telvolin.design.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

import ru.telvolin.design.compose.colors.DesignSystemColors
import ru.telvolin.design.compose.colors.palette.*
import ru.telvolin.design.compose.colors.provider.provideDesignSystemColors
import ru.telvolin.design.compose.colors.debugColors
import ru.telvolin.design.DesignSystemTypography
import ru.telvolin.design.compose.typography.TypographyTextMeasureUnit
import ru.telvolin.design.compose.typography.debugTypography
import ru.telvolin.design.compose.typography.provider.provideDesignSystemTypography

/**
 * Default arguments are evaluated left to right, so colors is derived from darkTheme and
 * typography from unit and density only when the caller omits them. If a caller passes colors that
 * do not match darkTheme, the design-system colors follow the passed palette. MaterialTheme still
 * gets debugColors(darkTheme), so the two can disagree. When typography is omitted, a new
 * DesignSystemTypography is constructed on every call of this function.
 */
@Composable
fun DesignSystemTheme(
    unit: TypographyTextMeasureUnit = TypographyTextMeasureUnit.SP,
    density: Density = LocalDensity.current,
    darkTheme: Boolean = isSystemInDarkTheme(),
    colors: DesignSystemColors = getDesignSystemColors(darkTheme),
    typography: DesignSystemTypography = DesignSystemTypography(unit, density),
    content: @Composable () -> Unit
) {

    // The handle uses iconsPrimary unchanged, and the selection background is the same color with
    // its alpha replaced by 0.2. Color.copy sets alpha rather than multiplying it, so an opaque
    // iconsPrimary (alpha 1.0) and a half-transparent one (alpha 0.5) both end up at 0.2.
    val customTextSelectionColors = TextSelectionColors(
        handleColor = colors.iconsPrimary,
        backgroundColor = colors.iconsPrimary.copy(alpha = 0.2f)
    )

    // Nesting order matters here. Typography is outermost, then colors, then MaterialTheme, and
    // the selection-color provider is innermost. Material's MaterialTheme provides its own
    // LocalTextSelectionColors from its colors, so this value must be provided inside it to take
    // effect; moving the CompositionLocalProvider outside MaterialTheme would let Material's
    // selection colors win.
    provideDesignSystemTypography(
        typography = typography,
        content = {
            provideDesignSystemColors(
                colors = colors,
                content = {
                    MaterialTheme(
                        colors = debugColors(darkTheme),
                        typography = debugTypography(),
                        content = {
                            CompositionLocalProvider(
                                LocalTextSelectionColors provides customTextSelectionColors,
                                content = content
                            )
                        }
                    )
                }
            )
        }
    )
}

/**
 * Marked composable only so the default argument can call isSystemInDarkTheme, which reads the
 * current configuration. Passing darkTheme explicitly still requires a composable context.
 */
@Composable
fun getDesignSystemColors(darkTheme: Boolean = isSystemInDarkTheme()) : DesignSystemColors {
    // Returns one of the two shared top-level instances, not a copy: darkTheme = true yields
    // darkPalette (isDark = true), and false yields lightPalette (isDark = false).
    return if (darkTheme) darkPalette else lightPalette
}

/**
 * brandMtsRed and brandPrimary are set to brand, and both palettes use the same brand value. isDark = false marks this
 * palette as light for code that branches on the palette instead of on darkTheme.
 */
val lightPalette = DesignSystemColors(
    textHeadline = TextHeadline,
    textPrimary = TextPrimary,
    textSecondary = TextSecondary,
    textTertiary = TextTertiary,
    textInverted = TextInverted,
    textPositive = TextPositive,
    textNegative = TextNegative,
    textPrimaryLink = TextPrimaryLink,
    textPrimaryLinkInverted = TextPrimaryLinkInverted,
    textSecondaryLink = TextSecondaryLink,
    textActiveStrong = TextActiveStrong,
    textPositiveStrong = TextPositiveStrong,
    textWarningStrong = TextWarningStrong,
    textNegativeStrong = TextNegativeStrong,
    textHighlightStrong = TextHighlightStrong,
    backgroundPrimary = BackgroundPrimary,
    backgroundPrimaryElevated = BackgroundPrimaryElevated,
    backgroundModal = BackgroundModal,
    backgroundStroke = BackgroundStroke,
    backgroundSecondary = BackgroundSecondary,
    backgroundSecondaryElevated = BackgroundSecondaryElevated,
    backgroundInverted = BackgroundInverted,
    backgroundOverlay = BackgroundOverlay,
    backgroundOverlayAlternative = BackgroundOverlayAlternative,
    backgroundHover = BackgroundHover,
    backgroundNavbarIos = BackgroundBar,
    backgroundLower = BackgroundLower,
    backgroundDisabled = BackgroundDisabled,
    backgroundStrokeDisabled = BackgroundStrokeDisabled,
    backgroundActiveSoft = BackgroundActiveSoft,
    backgroundPositiveSoft = BackgroundPositiveSoft,
    backgroundWarningSoft = BackgroundWarningSoft,
    backgroundNegativeSoft = BackgroundNegativeSoft,
    backgroundHighlightSoft = BackgroundHighlightSoft,
    iconsPrimary = IconsPrimary,
    iconsSecondary = IconsSecondary,
    iconsTertiary = IconsTertiary,
    iconsInverted = IconsInverted,
    controlsPrimaryActive = ControlPrimaryActive,
    controlsSecondaryActive = ControlSecondaryActive,
    controlsTertiaryActive = ControlTertiaryActive,
    controlsInactive = ControlInactive,
    controlsAlternative = ControlAlternative,
    controlsActiveTabBar = ControlActiveTabbar,
    controlsInactiveTabBar = ControlInactiveTabbar,
    controlsBlur = ControlBlur,
    controlsStroke = ControlStroke,
    accentActive = AccentActive,
    accentNotification = AccentNotification,
    accentPositive = AccentPositive,
    accentWarning = AccentWarning,
    accentNegative = AccentNegative,
    accentActiveInverted = AccentActiveInverted,
    accentPositiveInverted = AccentPositiveInverted,
    accentWarningInverted = AccentWarningInverted,
    accentNegativeInverted = AccentNegativeInverted,
    brandMtsRed = brand,
    brandPrimary = brand,
    hoverPrimary = HoverPrimary,
    hoverAlternative = HoverAlternative,
    isDark = false
)

/**
 * This matches lightPalette field for field, using the Dark-suffixed value each time. The
 * exceptions are brandMtsRed and brandPrimary, which reuse the light brand. A field added to
 * DesignSystemColors has to be set in both palettes.
 */
val darkPalette = DesignSystemColors(
    textHeadline = TextHeadlineDark,
    textPrimary = TextPrimaryDark,
    textSecondary = TextSecondaryDark,
    textTertiary = TextTertiaryDark,
    textInverted = TextInvertedDark,
    textPositive = TextPositiveDark,
    textNegative = TextNegativeDark,
    textPrimaryLink = TextPrimaryLinkDark,
    textPrimaryLinkInverted = TextPrimaryLinkInvertedDark,
    textSecondaryLink = TextSecondaryLinkDark,
    textActiveStrong = TextActiveStrongDark,
    textPositiveStrong = TextPositiveStrongDark,
    textWarningStrong = TextWarningStrongDark,
    textNegativeStrong = TextNegativeStrongDark,
    textHighlightStrong = TextHighlightStrongDark,
    backgroundPrimary = BackgroundPrimaryDark,
    backgroundPrimaryElevated = BackgroundPrimaryElevatedDark,
    backgroundModal = BackgroundModalDark,
    backgroundStroke = BackgroundStrokeDark,
    backgroundSecondary = BackgroundSecondaryDark,
    backgroundSecondaryElevated = BackgroundSecondaryElevatedDark,
    backgroundInverted = BackgroundInvertedDark,
    backgroundOverlay = BackgroundOverlayDark,
    backgroundOverlayAlternative = BackgroundOverlayAlternativeDark,
    backgroundHover = BackgroundHoverDark,
    backgroundNavbarIos = BackgroundBarDark,
    backgroundLower = BackgroundLowerDark,
    backgroundDisabled = BackgroundDisabledDark,
    backgroundStrokeDisabled = BackgroundStrokeDisabledDark,
    backgroundActiveSoft = BackgroundActiveSoftDark,
    backgroundPositiveSoft = BackgroundPositiveSoftDark,
    backgroundWarningSoft = BackgroundWarningSoftDark,
    backgroundNegativeSoft = BackgroundNegativeSoftDark,
    backgroundHighlightSoft = BackgroundHighlightSoftDark,
    iconsPrimary = IconsPrimaryDark,
    iconsSecondary = IconsSecondaryDark,
    iconsTertiary = IconsTertiaryDark,
    iconsInverted = IconsInvertedDark,
    controlsPrimaryActive = ControlPrimaryActiveDark,
    controlsSecondaryActive = ControlSecondaryActiveDark,
    controlsTertiaryActive = ControlTertiaryActiveDark,
    controlsInactive = ControlInactiveDark,
    controlsAlternative = ControlAlternativeDark,
    controlsActiveTabBar = ControlActiveTabbarDark,
    controlsInactiveTabBar = ControlInactiveTabbarDark,
    controlsBlur = ControlBlurDark,
    controlsStroke = ControlStrokeDark,
    accentActive = AccentActiveDark,
    accentNotification = AccentNotificationDark,
    accentPositive = AccentPositiveDark,
    accentWarning = AccentWarningDark,
    accentNegative = AccentNegativeDark,
    accentActiveInverted = AccentActiveInvertedDark,
    accentPositiveInverted = AccentPositiveInvertedDark,
    accentWarningInverted = AccentWarningInvertedDark,
    accentNegativeInverted = AccentNegativeInvertedDark,
    brandMtsRed = brand,
    brandPrimary = brand,
    hoverPrimary = HoverPrimaryDark,
    hoverAlternative = HoverAlternativeDark,
    isDark = true
)
