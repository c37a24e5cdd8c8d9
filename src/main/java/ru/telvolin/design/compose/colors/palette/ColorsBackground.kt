/*
 * Defines the light and dark background and hover colors as top-level Color constants. Each light
 * name has a counterpart with a Dark suffix. Every literal is 0xAARRGGBB, so the first byte is
 * alpha, and nothing here chooses between the sets.
 */
package ru.telvolin.design.compose.colors.palette

import androidx.compose.ui.graphics.Color

val BackgroundPrimary = Color(0xFFFFFFFF)
val BackgroundPrimaryElevated = Color(0xFFFFFFFF)
val BackgroundModal = Color(0xFFFFFFFF)
/**
 * Alpha 0x80 is 128 of 255, about 50% opacity; hover and disabled stroke use this gray at 0x40,
 * about 25%.
 */
val BackgroundStroke = Color(0x80BCC3D0)
val BackgroundSecondary = Color(0xFFF2F3F7)
val BackgroundSecondaryElevated = Color(0xFFFFFFFF)
val BackgroundInverted = Color(0xFF1D2023)
/**
 * Alpha 0x66, about 40%, over the inverted background color; the alternative overlay is identical.
 */
val BackgroundOverlay = Color(0x661D2023)
val BackgroundOverlayAlternative = Color(0x661D2023)
val BackgroundHover = Color(0x40BCC3D0)
val BackgroundLower = Color(0xFFF2F3F7)
/**
 * Alpha 0xE0, about 88%, leaves this white slightly translucent.
 */
val BackgroundBar = Color(0xE0FFFFFF)
val BackgroundDisabled = Color(0xFFF8F8FB)
val BackgroundStrokeDisabled = Color(0x40BCC3D0)
val BackgroundActiveSoft = Color(0xFFC7E1FF)
val BackgroundPositiveSoft = Color(0xFFBEF4BD)
val BackgroundWarningSoft = Color(0xFFFAE89E)
val BackgroundNegativeSoft = Color(0xFFFCD4C9)
val BackgroundHighlightSoft = Color(0xFFE3CCFF)
val HoverPrimary = Color(0x66BCC3D0)
val HoverAlternative = Color(0x1FF2F3F7)

val BackgroundPrimaryDark = Color(0xFF000000)
val BackgroundPrimaryElevatedDark = Color(0xFF1D2023)
val BackgroundModalDark = Color(0xFF2C3135)
val BackgroundStrokeDark = Color(0x597F8C99)
val BackgroundSecondaryDark = Color(0x40626C77)
val BackgroundSecondaryElevatedDark = Color(0x40626C77)
/**
 * Inverted becomes white, the light primary background.
 */
val BackgroundInvertedDark = Color(0xFFFFFFFF)
val BackgroundOverlayDark = Color(0xE61D2023)
val BackgroundOverlayAlternativeDark = Color(0xA3000000)
val BackgroundHoverDark = Color(0x33F2F3F7)
val BackgroundLowerDark = Color(0xFF000000)
val BackgroundBarDark = Color(0xB3000000)
val BackgroundDisabledDark = Color(0x26626C77)
val BackgroundStrokeDisabledDark = Color(0x1A7F8C99)
/**
 * Both dark hover colors equal the light HoverPrimary value.
 */
val HoverPrimaryDark = Color(0x66BCC3D0)
val HoverAlternativeDark = Color(0x66BCC3D0)

val BackgroundActiveSoftDark = Color(0xFF283F61)
val BackgroundPositiveSoftDark = Color(0xFF324E37)
val BackgroundWarningSoftDark = Color(0xFF48442E)
val BackgroundNegativeSoftDark = Color(0xFF5B342E)
val BackgroundHighlightSoftDark = Color(0xFF523654)
