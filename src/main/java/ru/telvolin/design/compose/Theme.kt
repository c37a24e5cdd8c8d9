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
 * Defaults are evaluated in order. colors follows darkTheme and typography follows unit and
 * density, unless they are passed explicitly. If colors is passed, darkTheme still selects
 * debugColors, and the two can disagree, for example when a light palette is paired with darkTheme
 * = true.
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

    // The handle uses colors.iconsPrimary unchanged, and the selection background uses the same
    // color at 20% alpha. Because this follows colors rather than darkTheme, it tracks any
    // explicitly passed palette.
    val customTextSelectionColors = TextSelectionColors(
        handleColor = colors.iconsPrimary,
        backgroundColor = colors.iconsPrimary.copy(alpha = 0.2f)
    )

    // MaterialTheme provides its own LocalTextSelectionColors, so the custom selection colors are
    // provided inside it; moving that provider outside would let MaterialTheme override it.
    // MaterialTheme gets debugColors(darkTheme) and debugTypography() rather than colors and
    // typography, so Material components that read MaterialTheme use those values, not the design
    // system ones.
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
 * This is composable only because its default argument reads isSystemInDarkTheme(). It returns one
 * of two shared top-level palettes and never builds a new one.
 */
@Composable
fun getDesignSystemColors(darkTheme: Boolean = isSystemInDarkTheme()) : DesignSystemColors {
    return if (darkTheme) darkPalette else lightPalette
}

/**
 * brandMax is set to brand, and both palettes use the same brand value. isDark = false marks this
 * palette as light for code that branches on the palette instead of on darkTheme.
 */
val lightPalette = DesignSystemColors(
    textHeadline = textHeadline,
    textPrimary = textPrimary,
    textSecondary = textSecondary,
    textTertiary = textTertiary,
    textInverted = textInverted,
    textPositive = textPositive,
    textNegative = textNegative,
    textPrimaryLink = textPrimaryLink,
    textPrimaryLinkInverted = textPrimaryLinkInverted,
    textSecondaryLink = textSecondaryLink,
    textActiveStrong = textActiveStrong,
    textPositiveStrong = textPositiveStrong,
    textWarningStrong = textWarningStrong,
    textNegativeStrong = textNegativeStrong,
    textHighlightStrong = textHighlightStrong,
    backgroundPrimary = backgroundPrimary,
    backgroundPrimaryElevated = backgroundPrimaryElevated,
    backgroundModal = backgroundModal,
    backgroundStroke = backgroundStroke,
    backgroundSecondary = backgroundSecondary,
    backgroundSecondaryElevated = backgroundSecondaryElevated,
    backgroundInverted = backgroundInverted,
    backgroundOverlay = backgroundOverlay,
    backgroundOverlayAlternative = backgroundOverlayAlternative,
    backgroundHover = backgroundHover,
    backgroundBar = backgroundBar,
    backgroundLower = backgroundLower,
    backgroundDisabled = backgroundDisabled,
    backgroundStrokeDisabled = backgroundStrokeDisabled,
    backgroundActiveSoft = backgroundActiveSoft,
    backgroundPositiveSoft = backgroundPositiveSoft,
    backgroundWarningSoft = backgroundWarningSoft,
    backgroundNegativeSoft = backgroundNegativeSoft,
    backgroundHighlightSoft = backgroundHighlightSoft,
    iconsPrimary = iconsPrimary,
    iconsSecondary = iconsSecondary,
    iconsTertiary = iconsTertiary,
    iconsInverted = iconsInverted,
    controlPrimaryActive = controlPrimaryActive,
    controlSecondaryActive = controlSecondaryActive,
    controlTertiaryActive = controlTertiaryActive,
    controlInactive = controlInactive,
    controlAlternative = controlAlternative,
    controlActiveTabbar = controlActiveTabbar,
    controlInactiveTabbar = controlInactiveTabbar,
    controlBlur = controlBlur,
    controlStroke = controlStroke,
    accentActive = accentActive,
    accentNotification = accentNotification,
    accentPositive = accentPositive,
    accentWarning = accentWarning,
    accentNegative = accentNegative,
    accentActiveInverted = accentActiveInverted,
    accentPositiveInverted = accentPositiveInverted,
    accentWarningInverted = accentWarningInverted,
    accentNegativeInverted = accentNegativeInverted,
    brand = brand,
    brandMax = brand,
    hoverPrimary = hoverPrimary,
    hoverAlternative = hoverAlternative,
    isDark = false
)

/**
 * This matches lightPalette field for field, using the Dark-suffixed value each time. The
 * exceptions are brand and brandMax, which reuse the light brand. A field added to
 * DesignSystemColors has to be set in both palettes.
 */
val darkPalette = DesignSystemColors(
    textHeadline = textHeadlineDark,
    textPrimary = textPrimaryDark,
    textSecondary = textSecondaryDark,
    textTertiary = textTertiaryDark,
    textInverted = textInvertedDark,
    textPositive = textPositiveDark,
    textNegative = textNegativeDark,
    textPrimaryLink = textPrimaryLinkDark,
    textPrimaryLinkInverted = textPrimaryLinkInvertedDark,
    textSecondaryLink = textSecondaryLinkDark,
    textActiveStrong = textActiveStrongDark,
    textPositiveStrong = textPositiveStrongDark,
    textWarningStrong = textWarningStrongDark,
    textNegativeStrong = textNegativeStrongDark,
    textHighlightStrong = textHighlightStrongDark,
    backgroundPrimary = backgroundPrimaryDark,
    backgroundPrimaryElevated = backgroundPrimaryElevatedDark,
    backgroundModal = backgroundModalDark,
    backgroundStroke = backgroundStrokeDark,
    backgroundSecondary = backgroundSecondaryDark,
    backgroundSecondaryElevated = backgroundSecondaryElevatedDark,
    backgroundInverted = backgroundInvertedDark,
    backgroundOverlay = backgroundOverlayDark,
    backgroundOverlayAlternative = backgroundOverlayAlternativeDark,
    backgroundHover = backgroundHoverDark,
    backgroundBar = backgroundBarDark,
    backgroundLower = backgroundLowerDark,
    backgroundDisabled = backgroundDisabledDark,
    backgroundStrokeDisabled = backgroundStrokeDisabledDark,
    backgroundActiveSoft = backgroundActiveSoftDark,
    backgroundPositiveSoft = backgroundPositiveSoftDark,
    backgroundWarningSoft = backgroundWarningSoftDark,
    backgroundNegativeSoft = backgroundNegativeSoftDark,
    backgroundHighlightSoft = backgroundHighlightSoftDark,
    iconsPrimary = iconsPrimaryDark,
    iconsSecondary = iconsSecondaryDark,
    iconsTertiary = iconsTertiaryDark,
    iconsInverted = iconsInvertedDark,
    controlPrimaryActive = controlPrimaryActiveDark,
    controlSecondaryActive = controlSecondaryActiveDark,
    controlTertiaryActive = controlTertiaryActiveDark,
    controlInactive = controlInactiveDark,
    controlAlternative = controlAlternativeDark,
    controlActiveTabbar = controlActiveTabbarDark,
    controlInactiveTabbar = controlInactiveTabbarDark,
    controlBlur = controlBlurDark,
    controlStroke = controlStrokeDark,
    accentActive = accentActiveDark,
    accentNotification = accentNotificationDark,
    accentPositive = accentPositiveDark,
    accentWarning = accentWarningDark,
    accentNegative = accentNegativeDark,
    accentActiveInverted = accentActiveInvertedDark,
    accentPositiveInverted = accentPositiveInvertedDark,
    accentWarningInverted = accentWarningInvertedDark,
    accentNegativeInverted = accentNegativeInvertedDark,
    brand = brand,
    brandMax = brand,
    hoverPrimary = hoverPrimaryDark,
    hoverAlternative = hoverAlternativeDark,
    isDark = true
)
