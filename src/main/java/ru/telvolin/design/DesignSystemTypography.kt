package ru.telvolin.design

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import ru.telvolin.design.fonts.C1
import ru.telvolin.design.fonts.C2
import ru.telvolin.design.fonts.Caption
import ru.telvolin.design.fonts.H1
import ru.telvolin.design.fonts.H2
import ru.telvolin.design.fonts.H3
import ru.telvolin.design.fonts.H4
import ru.telvolin.design.fonts.MTSBlack
import ru.telvolin.design.fonts.MTSBold
import ru.telvolin.design.fonts.MTSCompactBold
import ru.telvolin.design.fonts.MTSCompactMedium
import ru.telvolin.design.fonts.MTSCompactRegular
import ru.telvolin.design.fonts.MTSMedium
import ru.telvolin.design.fonts.MTSPromo
import ru.telvolin.design.fonts.MTSRegular
import ru.telvolin.design.fonts.MTSTextBold
import ru.telvolin.design.fonts.MTSTextMedium
import ru.telvolin.design.fonts.MTSTextRegular
import ru.telvolin.design.fonts.MTSWideBold
import ru.telvolin.design.fonts.MTSWideMedium
import ru.telvolin.design.fonts.P1
import ru.telvolin.design.fonts.P2
import ru.telvolin.design.fonts.P3
import ru.telvolin.design.fonts.P4
import ru.telvolin.design.fonts.Promo

/**
 * Holds the twelve style groups of the design system, from promo down to c2, each passed in
 * already built. The primary constructor does no unit or density conversion, so styles passed here
 * are used exactly as given.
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
                fontSize = getTextSize(typographyTextMeasureUnit, 44, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 44, density),
                fontWeight = FontWeight(44),
                fontFamily = MTSPromo,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 44, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 44, density),
                fontFamily = MTSWideMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 44, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 44, density),
                fontFamily = MTSWideMedium,
            ),
        ),
        h1Set: H1 = H1(
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 32, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 36, density),
                fontWeight = FontWeight.Black,
                fontFamily = MTSBlack,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 36, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 40, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSBold,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 36, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 40, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSWideMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 36, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 40, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSWideMedium,
            ),
        ),
        h2Set: H2 = H2(
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 24, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 28, density),
                fontWeight = FontWeight.Black,
                fontFamily = MTSBlack,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 24, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 28, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSBold,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 24, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 28, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 32, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 36, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSWideMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 32, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 36, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSCompactMedium,
            ),
        ),
        h3Set: H3 = H3(
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 20, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 24, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSBold,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 20, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 24, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 20, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 24, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSRegular,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 24, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 28, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSWideMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 24, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 28, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 24, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 28, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSTextMedium,
            ),
        ),
        h4Set: H4 = H4(
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 20, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 24, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSWideMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 20, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 24, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 20, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 24, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSTextMedium,
            ),
        ),
        p1Set: P1 = P1(
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 17, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 24, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSBold,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 17, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 24, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 17, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 24, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSRegular,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 24, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 32, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactRegular,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 24, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 32, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSTextRegular,
            ),
        ),
        p2Set: P2 = P2(
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 14, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 20, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSBold,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 14, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 20, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 14, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 20, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSRegular,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 14, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 20, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 14, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 20, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSCompactBold,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 14, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 20, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 20, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 28, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactRegular,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 20, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 28, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSTextRegular,
            ),
        ),
        p3Set: P3 = P3(
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 12, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 16, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSBold,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 12, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 16, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 17, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 24, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 12, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 16, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSRegular,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 12, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 16, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 12, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 16, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 17, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 24, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSCompactBold,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 17, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 24, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 17, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 24, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSTextMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 17, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 24, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactRegular,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 17, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 24, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSTextRegular,
            ),
        ),
        p4Set: P4 = P4(
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 14, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 20, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSCompactBold,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 14, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 20, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 14, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 20, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 14, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 20, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSTextMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 14, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 20, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSTextMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 14, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 20, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactRegular,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 14, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 20, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSTextRegular,
            ),
        ),
        captionSet: Caption = Caption(
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 12, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 16, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSCompactBold,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 12, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 16, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSWideBold,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 12, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 16, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 12, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 16, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 12, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 16, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactRegular,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 12, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 16, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSTextBold,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 12, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 16, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSTextBold,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 10, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 12, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSTextBold,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 10, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 12, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSTextBold,
            ),
        ),
        c1Set: C1 = C1(
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 12, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 16, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSWideBold,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 12, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 16, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSWideBold,
                letterSpacing = C1_BOLD_UPPERCASE_LETTER_SPACING,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 12, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 16, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSCompactBold,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 12, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 16, density),
                fontWeight = FontWeight.Medium,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 12, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 16, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactMedium,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 12, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 16, density),
                fontWeight = FontWeight.Normal,
                fontFamily = MTSCompactRegular,
            ),
        ),
        c2Set: C2 = C2(
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 10, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 12, density),
                fontWeight = FontWeight.Bold,
                fontFamily = MTSWideBold,
            ),
            TextStyle(
                fontSize = getTextSize(typographyTextMeasureUnit, 10, density),
                lineHeight = getTextSize(typographyTextMeasureUnit, 12, density),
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
