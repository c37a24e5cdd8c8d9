/*
 * Lays out one row of a price-style button: a tinted icon, the uppercased price, a flexible gap, a
 * struck-through old price and then the discount, or only a spinner while loading. Each colour is
 * resolved the same way. With useCustomColors set, an explicit argument wins, falling back to the
 * ButtonTypeState default. Otherwise the theme's secondary icon colour and tertiary text colour
 * are used. heightState supplies the text style, icon padding and spinner size.
 */
package ru.telvolin.design.compose.text

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Locale
import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.design.compose.Spinners
import ru.telvolin.design.compose.enums.ButtonHeightState
import ru.telvolin.design.compose.enums.ButtonLoaderState
import ru.telvolin.design.compose.enums.ButtonTypeState

/**
 * Every text in the row is cut to this many lines, ending in an ellipsis when it does not fit.
 */
private const val MAX_TITLE_LINES = 1

/**
 * Empty oldPrice or discount still emits its Text, so the strike line and the 8.dp discount
 * padding are drawn even with no content.
 */
@Composable
fun TextPrice(
    text: String,
    discount: String = "",
    oldPrice: String = "",
    useCustomColors: Boolean,
    loaderState: ButtonLoaderState,
    loaderColor: Color? = null,
    buttonTypeState: ButtonTypeState,
    heightState: ButtonHeightState,
    textColor: Color? = null,
    iconColor: Color? = null,
    @DrawableRes iconResId: Int? = null
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        when (loaderState) {
            ButtonLoaderState.DISABLED -> {
                iconResId?.let {
                    // A null id and an id of 0 both skip the icon, so 0 works as "no icon".
                    if (it != 0) {

                        // Only when useCustomColors is true is iconColor consulted; otherwise a
                        // passed iconColor is ignored.
                        val iconTint: Color = if (useCustomColors) {
                            iconColor ?: buttonTypeState.iconColor()
                        } else {
                           DesignSystemTheme.colors.iconsSecondary
                        }

                        Image(
                            painter = painterResource(id = it),
                            contentDescription = "Иконка кнопки",
                            modifier = Modifier.padding(end = heightState.drawablePadding),
                            colorFilter = ColorFilter.tint(iconTint)
                        )
                    }
                }
                // The same textColor fallback is repeated for the old price and the discount, so
                // all three texts share one colour.
                val priceTextColor: Color = if (useCustomColors) {
                    textColor ?: buttonTypeState.textColor()
                } else
                    DesignSystemTheme.colors.textTertiary

                Text(
                    text = text.uppercase(Locale.getDefault()),
                    color = priceTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = MAX_TITLE_LINES,
                    style = heightState.textStyle()
                )

                // Weight 1f takes all free width in the row, pushing the old price and discount to
                // the right edge.
                Spacer(modifier = Modifier.weight(1f))

                val oldPriceTextColor = if (useCustomColors) {
                    textColor?: buttonTypeState.textColor()
                } else
                    DesignSystemTheme.colors.textTertiary

                // Old price is crossed out by a thin line through the middle of the text
                Text(
                    text = oldPrice.uppercase(Locale.getDefault()),
                    modifier = Modifier
                        .drawWithContent {
                            // Content is drawn first so the strike line lies on top of the glyphs.
                            drawContent()

                            val strokeWidth = 1.dp.toPx()
                            // The line's top edge sits at mid-height, so it reaches one stroke
                            // below centre. At density 2 with a 40px-high text, stroke is 2px,
                            // covering y 20 to 22.
                            val y = size.height / 2

                            // The line uses the full colour while the text itself is drawn at 70%
                            // alpha, so the strike stands out more than the digits.
                            drawRoundRect(
                                color = oldPriceTextColor,
                                topLeft = Offset(0f, y),
                                size = Size(size.width, strokeWidth),
                                cornerRadius = CornerRadius(strokeWidth)
                            )

                        },
                    color = oldPriceTextColor.copy(alpha = 0.7f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = MAX_TITLE_LINES,
                    style = heightState.textStyle()
                )

                val discountTextColor: Color = if (useCustomColors) {
                    textColor ?: buttonTypeState.textColor()
                } else
                    DesignSystemTheme.colors.textTertiary

                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = discount.uppercase(Locale.getDefault()),
                    color = discountTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = MAX_TITLE_LINES,
                    style = heightState.textStyle()
                )
            }

            ButtonLoaderState.ENABLED -> {
                // In the loading state nothing else is shown. A null loaderColor falls back to the
                // button type's loader colour.
                Spinners.Custom(
                    color = loaderColor
                        ?: buttonTypeState.loaderColor(),
                    size = heightState.loaderSize
                )
            }
        }
    }
}

@Preview
@Composable
fun TextPricePreview() {
    // The theme wrapper is needed because the default colours are read from
    // DesignSystemTheme.colors.
    DesignSystemTheme {
        TextPrice(
            text = "df",
            discount = "",
            oldPrice = "",
            loaderState = ButtonLoaderState.DISABLED,
            loaderColor = null,
            buttonTypeState = ButtonTypeState.PRIMARY,
            heightState = ButtonHeightState.MEDIUM,
            useCustomColors = false,
            textColor = null
        )
    }
}
