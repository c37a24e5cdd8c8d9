/*
 * Holds the text styles of a design system as twelve named groups, from promo through h1–h4,
 * p1–p4, caption, c1 and c2, each group wrapping a fixed sequence of Compose TextStyle values. A
 * secondary constructor builds every default style by turning integer sizes into text units
 * through getTextSize with one measure unit and one Density. It then hands the finished groups to
 * the primary constructor, which only stores them. Callers can override any single group while the
 * rest keep their defaults. Because this is a data class, equality, hashing and copy all cover
 * exactly these twelve groups.
 */
package ru.telvolin.design

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import ru.telvolin.design.compose.typography.TypographyTextMeasureUnit
import ru.telvolin.design.compose.typography.getTextSize
import ru.telvolin.design.compose.typography.fonts.C1
import ru.telvolin.design.compose.typography.fonts.C2
import ru.telvolin.design.compose.typography.fonts.Caption
import ru.telvolin.design.compose.typography.fonts.H1
import ru.telvolin.design.compose.typography.fonts.H2
import ru.telvolin.design.compose.typography.fonts.H3
import ru.telvolin.design.compose.typography.fonts.H4
import ru.telvolin.design.compose.typography.fonts.MTSBlack
import ru.telvolin.design.compose.typography.fonts.MTSBold
import ru.telvolin.design.compose.typography.fonts.MTSCompactBold
import ru.telvolin.design.compose.typography.fonts.MTSCompactMedium
import ru.telvolin.design.compose.typography.fonts.MTSCompactRegular
import ru.telvolin.design.compose.typography.fonts.MTSMedium
import ru.telvolin.design.compose.typography.fonts.MTSPromo
import ru.telvolin.design.compose.typography.fonts.MTSRegular
import ru.telvolin.design.compose.typography.fonts.MTSTextBold
import ru.telvolin.design.compose.typography.fonts.MTSTextMedium
import ru.telvolin.design.compose.typography.fonts.MTSTextRegular
import ru.telvolin.design.compose.typography.fonts.MTSWideBold
import ru.telvolin.design.compose.typography.fonts.MTSWideMedium
import ru.telvolin.design.compose.typography.fonts.P1
import ru.telvolin.design.compose.typography.fonts.P2
import ru.telvolin.design.compose.typography.fonts.P3
import ru.telvolin.design.compose.typography.fonts.P4
import ru.telvolin.design.compose.typography.fonts.Promo

/**
 * The primary constructor stores groups that are already built and does no unit conversion. The
 * secondary constructor's default expressions read typographyTextMeasureUnit and density, so those
 * two parameters must stay ahead of the group parameters, because Kotlin defaults may only use
 * parameters declared before them. A default is evaluated only when its argument is left out, and
 * each evaluation creates new TextStyle objects. Font size and line height come from separate
 * integers. In the first p1 style, for example, 17 becomes the font size and 24 the line height,
 * so changing one never changes the other. To replace one group later, use copy(h1 = ...).
 */
data class DesignSystemTypography(
    val promo: Promo,
    val h1: H1,
    val h2: H2,
    val h3: H3,
    val h4: H4,
    val p1: P1,
    val p2: P2,
    val p3: P3,
    val p4: P4,
    val caption: Caption,
    val c1: C1,
    val c2: C2,
) {
    /**
     * Builds the typography with default text sizes converted for the given measure unit and density.
     */
    constructor(
        typographyTextMeasureUnit: TypographyTextMeasureUnit,
        density: Density,
        promoSet: Promo = Promo(
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(44, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(44, density),
                fontWeight = FontWeight(44),
                fontFamily = MTSPromo,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(44, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(44, density),
                fontFamily = MTSWideMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(44, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(44, density),
                fontFamily = MTSWideMedium,
            ),
        ),
        h1Set: H1 = H1(
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(32, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(36, density),
                fontWeight = FontWeight.Black,
                fontFamily = MTSBlack,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(36, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(40, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSBold,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(36, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(40, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSWideMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(36, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(40, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSWideMedium,
            ),
        ),
        h2Set: H2 = H2(
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(24, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(28, density),
                fontWeight = FontWeight.Black,
                fontFamily = MTSBlack,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(24, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(28, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSBold,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(24, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(28, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(32, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(36, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSWideMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(32, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(36, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSCompactMedium,
            ),
        ),
        h3Set: H3 = H3(
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(20, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(24, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSBold,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(20, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(24, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(20, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(24, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSRegular,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(24, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(28, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSWideMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(24, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(28, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(24, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(28, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSTextMedium,
            ),
        ),
        h4Set: H4 = H4(
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(20, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(24, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSWideMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(20, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(24, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(20, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(24, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSTextMedium,
            ),
        ),
        p1Set: P1 = P1(
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(17, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(24, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSBold,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(17, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(24, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(17, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(24, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSRegular,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(24, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(32, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactRegular,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(24, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(32, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSTextRegular,
            ),
        ),
        p2Set: P2 = P2(
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(14, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(20, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSBold,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(14, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(20, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(14, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(20, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSRegular,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(14, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(20, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(14, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(20, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSCompactBold,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(14, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(20, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(20, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(28, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactRegular,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(20, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(28, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSTextRegular,
            ),
        ),
        p3Set: P3 = P3(
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(12, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(16, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSBold,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(12, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(16, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(17, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(24, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(12, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(16, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSRegular,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(12, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(16, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(12, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(16, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(17, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(24, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSCompactBold,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(17, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(24, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(17, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(24, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSTextMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(17, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(24, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactRegular,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(17, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(24, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSTextRegular,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(17, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(24, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactRegular,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(17, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(20, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactRegular,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(17, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(24, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSTextRegular,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(17, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(20, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSTextRegular,
            ),
        ),
        p4Set: P4 = P4(
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(14, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(20, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSCompactBold,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(14, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(20, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(14, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(20, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(14, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(20, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSTextMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(14, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(20, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSTextMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(14, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(20, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactRegular,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(14, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(20, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSTextRegular,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(14, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(20, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactRegular,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(14, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(18, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactRegular,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(14, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(20, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSTextRegular,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(14, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(18, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSTextRegular,
            ),
        ),
        captionSet: Caption = Caption(
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(12, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(16, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSCompactBold,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(12, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(16, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSWideBold,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(12, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(16, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(12, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(16, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(12, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(16, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactRegular,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(12, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(16, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSTextBold,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(12, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(16, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSTextBold,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(10, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(12, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSTextBold,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(10, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(12, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSTextBold,
            ),
        ),
        c1Set: C1 = C1(
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(12, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(16, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSWideBold,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(12, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(16, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSWideBold,
                letterSpacing = C1_BOLD_UPPERCASE_LETTER_SPACING,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(12, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(16, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSCompactBold,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(12, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(16, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(12, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(16, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(12, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(16, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactRegular,
            ),
        ),
        c2Set: C2 = C2(
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(10, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(12, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSWideBold,
            ),
            TextStyle(
                fontSize = typographyTextMeasureUnit.getTextSize(10, density),
                lineHeight = typographyTextMeasureUnit.getTextSize(12, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSWideBold,
                letterSpacing = C2_BOLD_UPPERCASE_LETTER_SPACING,
            ),
        ),
    ) : this(
        promoSet,
        h1Set,
        h2Set,
        h3Set,
        h4Set,
        p1Set,
        p2Set,
        p3Set,
        p4Set,
        captionSet,
        c1Set,
        c2Set,
    )
}
