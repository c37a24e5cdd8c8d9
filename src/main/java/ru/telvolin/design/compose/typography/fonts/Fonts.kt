/*
 * Declares the font families that the typography styles draw on, one per font resource in this
 * module's R.font set, grouped by width variant (compact, extended, text, ultra extended, wide)
 * and by weight. Each family registers a single file twice, at the default normal weight and again
 * tagged FontWeight.Bold, so Compose resolves either weight to that same file. The values are
 * top-level, so each is built once and shared by every style that references it.
 */
package ru.telvolin.design.compose.typography.fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import ru.telvolin.design.compose.base.R

/**
 * This family is backed by the mts_ultrawide resource rather than a file named after the val, and
 * a Bold request maps to the same ultrawide file.
 */
val MTSPromo = FontFamily(
    Font(R.font.mts_ultrawide),
    Font(R.font.mts_ultrawide, FontWeight.Bold)
)

/**
 * With FontWeight.Bold a style matches the Bold-tagged entry exactly, and it holds the same black
 * file, so Compose has no lighter match to embolden and draws the glyphs as the file defines them.
 * FontWeight.Normal picks the first entry, again the same file.
 */
val MTSBlack = FontFamily(
    Font(R.font.mts_black),
    Font(R.font.mts_black, FontWeight.Bold)
)

val MTSBold = FontFamily(
    Font(R.font.mts_bold),
    Font(R.font.mts_bold, FontWeight.Bold)
)

val MTSMedium = FontFamily(
    Font(R.font.mts_medium),
    Font(R.font.mts_medium, FontWeight.Bold)
)

val MTSRegular = FontFamily(
    Font(R.font.mts_regular),
    Font(R.font.mts_regular, FontWeight.Bold)
)

val MTSCompactBlack = FontFamily(
    Font(R.font.mts_compact_black),
    Font(R.font.mts_compact_black, FontWeight.Bold)
)

val MTSCompactBold = FontFamily(
    Font(R.font.mts_compact_bold),
    Font(R.font.mts_compact_bold, FontWeight.Bold)
)

val MTSCompactMedium = FontFamily(
    Font(R.font.mts_compact_medium),
    Font(R.font.mts_compact_medium, FontWeight.Bold)
)

val MTSCompactRegular = FontFamily(
    Font(R.font.mts_compact_regular),
    Font(R.font.mts_compact_regular, FontWeight.Bold)
)

val MTSExtendedBlack = FontFamily(
    Font(R.font.mts_extended_black),
    Font(R.font.mts_extended_black, FontWeight.Bold)
)

val MTSExtendedBold = FontFamily(
    Font(R.font.mts_extended_bold),
    Font(R.font.mts_extended_bold, FontWeight.Bold)
)

val MTSExtendedMedium = FontFamily(
    Font(R.font.mts_extended_medium),
    Font(R.font.mts_extended_medium, FontWeight.Bold)
)

val MTSExtendedRegular = FontFamily(
    Font(R.font.mts_extended_regular),
    Font(R.font.mts_extended_regular, FontWeight.Bold)
)

val MTSTextBlack = FontFamily(
    Font(R.font.mts_text_black),
    Font(R.font.mts_text_black, FontWeight.Bold)
)

val MTSTextBold = FontFamily(
    Font(R.font.mts_text_bold),
    Font(R.font.mts_text_bold, FontWeight.Bold)
)

val MTSTextMedium = FontFamily(
    Font(R.font.mts_text_medium),
    Font(R.font.mts_text_medium, FontWeight.Bold)
)

val MTSTextRegular = FontFamily(
    Font(R.font.mts_text_regular),
    Font(R.font.mts_text_regular, FontWeight.Bold)
)

val MTSUltraExtendedBlack = FontFamily(
    Font(R.font.mts_ultra_extended_black),
    Font(R.font.mts_ultra_extended_black, FontWeight.Bold)
)

val MTSUltraExtendedBold = FontFamily(
    Font(R.font.mts_ultra_extended_bold),
    Font(R.font.mts_ultra_extended_bold, FontWeight.Bold)
)

/**
 * The Bold tag here sits on a light file, so a style that asks for FontWeight.Bold on this family
 * still renders light strokes, because the match is exact and no synthetic bolding is applied.
 */
val MTSUltraExtendedLight = FontFamily(
    Font(R.font.mts_ultra_extended_light),
    Font(R.font.mts_ultra_extended_light, FontWeight.Bold)
)

val MTSUltraExtendedRegular = FontFamily(
    Font(R.font.mts_ultra_extended_regular),
    Font(R.font.mts_ultra_extended_regular, FontWeight.Bold)
)

val MTSWideBlack = FontFamily(
    Font(R.font.mts_wide_black),
    Font(R.font.mts_wide_black, FontWeight.Bold)
)

val MTSWideBold = FontFamily(
    Font(R.font.mts_wide_bold),
    Font(R.font.mts_wide_bold, FontWeight.Bold)
)

/**
 * As with MTSUltraExtendedLight, Bold requests render with the light wide file.
 */
val MTSWideLight = FontFamily(
    Font(R.font.mts_wide_light),
    Font(R.font.mts_wide_light, FontWeight.Bold)
)

val MTSWideMedium = FontFamily(
    Font(R.font.mts_wide_medium),
    Font(R.font.mts_wide_medium, FontWeight.Bold)
)

val MTSWideRegular = FontFamily(
    Font(R.font.mts_wide_regular),
    Font(R.font.mts_wide_regular, FontWeight.Bold)
)
