/*
 * Draws the inside of a button as a row that holds either an optional leading icon, a one-line
 * uppercased label and an optional trailing icon, or, while loading, only a spinner. Text and icon
 * colours follow the same order: the disabled theme colour first, then the colour passed in, then
 * the button type's default. Sizes and paddings come from heightState.
 */
package ru.telvolin.design.compose.text

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow

import java.util.Locale

import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.design.compose.Spinners
import ru.telvolin.design.compose.enums.ButtonHeightState
import ru.telvolin.design.compose.enums.ButtonLoaderState
import ru.telvolin.design.compose.enums.ButtonTypeState

/**
 * Together with softWrap = false, this keeps the label on one line and cuts longer text with an
 * ellipsis.
 */
private const val MAX_TITLE_LINES = 1

@OptIn(ExperimentalComposeUiApi::class)
@Suppress("LongMethod")
@Composable
fun TextDefault(
    text: String,
    isEnabled: Boolean,
    loaderState: ButtonLoaderState,
    buttonTypeState: ButtonTypeState,
    heightState: ButtonHeightState,
    textColor: Color? = null,
    loaderColor: Color? = null,
    iconColor: Color? = null,
    @DrawableRes iconRes: Int? = null,
    @DrawableRes endIconRes: Int? = null,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // DISABLED draws the icons and label. ENABLED replaces all of them with the spinner.
        when (loaderState) {
            ButtonLoaderState.DISABLED -> {
                // A null or 0 resource id both skip the icon, so callers may pass either to mean
                // no icon.
                if (iconRes != null && iconRes != 0) {
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = heightState.drawablePadding)
                            .size(heightState.iconSize),
                        colorFilter = if (iconColor == Color.Unspecified) {
                            // Passing Color.Unspecified as iconColor leaves the drawable untinted.
                            // This is checked before isEnabled, so such an icon keeps its own
                            // colours even when the button is disabled.
                            null
                        } else {
                            ColorFilter.tint(
                                when {
                                    // The disabled state overrides an explicit colour. For
                                    // example, isEnabled = false with iconColor = Color.Red still
                                    // tints the icon with iconsSecondary.
                                    !isEnabled -> DesignSystemTheme.colors.iconsSecondary
                                    iconColor != null -> iconColor
                                    else -> buttonTypeState.iconColor()
                                }
                            )
                        }
                    )
                }
                // Uppercasing uses the device's default locale, so the shown label can differ
                // between locales.
                Text(
                    text = text.uppercase(Locale.getDefault()),
                    modifier = Modifier
                        .semantics {
                            // This exposes test tags set inside this node as resource ids for UI
                            // automation. The modifier sets no tag itself.
                            testTagsAsResourceId = true
                        }
                        .padding(vertical = heightState.verticalTextPadding),
                    color = when {
                        // The same precedence as the icon tint applies: disabled, then textColor,
                        // then the button type's text colour.
                        !isEnabled -> DesignSystemTheme.colors.textTertiary
                        textColor != null -> textColor
                        else -> buttonTypeState.textColor()
                    },
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = MAX_TITLE_LINES,
                    style = heightState.textStyle()
                )
                // The trailing icon mirrors the leading one, but its padding is on the start side
                // and it has a content description.
                if (endIconRes != null && endIconRes != 0) {
                    Image(
                        painter = painterResource(id = endIconRes),
                        contentDescription = "Иконка кнопки",
                        modifier = Modifier
                            .padding(start = heightState.drawablePadding)
                            .size(heightState.iconSize),
                        colorFilter = if (iconColor == Color.Unspecified) {
                            null
                        } else {
                            ColorFilter.tint(
                                when {
                                    !isEnabled -> DesignSystemTheme.colors.iconsSecondary
                                    iconColor != null -> iconColor
                                    else -> buttonTypeState.iconColor()
                                }
                            )
                        }
                    )
                }
            }

            // Only the spinner is drawn here. isEnabled does not affect its colour: loaderColor is
            // used, or the button type's loader colour if it is null.
            ButtonLoaderState.ENABLED -> {
                Spinners.Custom(
                    size = heightState.loaderSize,
                    color = loaderColor ?: buttonTypeState.loaderColor()
                )
            }
        }
    }
}

/**
 * Wraps an empty Column in DesignSystemTheme, so nothing of its own is drawn.
 */
@Composable
fun TextPreview() {
    DesignSystemTheme {
        Column {

        }
    }
}
