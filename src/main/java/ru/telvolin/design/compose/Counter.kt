/*
 * Renders a circular badge that shows a count and caps it at maxValue minus one followed by a plus
 * sign. Counter first turns the value into text. It then builds a circle-clipped modifier with an
 * optional border and a background, and lays out a Box whose height and text padding come from the
 * chosen CounterSize and the text length. CounterSize holds the dimensions and text style for each
 * size. CounterPreview shows several counters inside DesignSystemTheme.
 */
package ru.telvolin.design.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * This is the default cap, so any value of 100 or more is shown as "99+".
 */
private const val MAX_VISIBLE_VALUE = 100

// TODO public
@Suppress("ModifierParameter") // TODO think about Modifier Extension
@Composable
internal fun Counter(
    modifier: Modifier = Modifier,
    value: Int,
    maxValue: Int = MAX_VISIBLE_VALUE,
    style: CounterStyle = CounterStyle.Primary,
    backgroundColor: Color? = null,
    valueColor: Color? = null,
    isCompact: Boolean = false,
    counterSize: CounterSize = if (isCompact) CounterSize.SMALL else CounterSize.MEDIUM,
    borderWidth: Dp = 0.dp,
    borderColor: Color = Granat.colors.backgroundPrimary,
) {
    // Trace with maxValue 100: -3 gives "0", 42 gives "42", and 100 or 250 gives "99+". Zero and
    // negative values both render as "0".
    val valueText = when {
        value <= 0 -> "0"
        value < maxValue -> value.toString()
        else -> (maxValue - 1).toString() + "+"
    }

    val resultModifier = modifier
        .conditional(borderWidth > 0.dp) {
            Modifier.border(borderWidth, borderColor, CircleShape)
        }
        .clip(CircleShape)
        .background(backgroundColor ?: style.backgroundColor())

    // The size constraint is computed but not applied to the box
    when (valueText.length) {
        1 -> resultModifier.size(counterSize.singleNumberSize)
        else -> resultModifier.widthIn(min = counterSize.multipleNumberMinWidth)
    }

    // The height is always singleNumberSize, for example 16.dp for MEDIUM, whatever the digit
    // count. The width follows the text and its padding.
    Box(
        modifier = resultModifier.height(counterSize.singleNumberSize),
        contentAlignment = Alignment.Center,
    ) {
        // Capped values always get 4.dp, since their text, such as "99+", is longer than the plain
        // numbers. A value below maxValue that is three or more characters long, for example with
        // a larger maxValue, gets 5.dp.
        val horizontalPadding = if (value >= maxValue) {
            4.dp
        } else {
            when (valueText.length) {
                1 -> when (counterSize) {
                    CounterSize.SMALL -> 4.dp
                    CounterSize.MEDIUM -> 6.dp
                    CounterSize.LARGE -> 8.5.dp
                }
                2 -> when (counterSize) {
                    CounterSize.SMALL -> 4.5.dp
                    CounterSize.MEDIUM -> 6.dp
                    CounterSize.LARGE -> 7.5.dp
                }
                else -> 5.dp
            }
        }
        // The 8.dp minimum width keeps narrow single digits from shrinking the text below that.
        // Font padding is kept on through PlatformTextStyle, and the text is clipped to one line.
        Text(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .widthIn(min = 8.dp),
            text = valueText,
            style = counterSize.textStyle().copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Clip,
            softWrap = false,
            color = valueColor ?: style.valueColor(),
        )
    }
}

/**
 * singleNumberSize sets the Box height. multipleNumberMinWidth is the minimum width for texts
 * longer than one character. textStyle is a composable lambda that Counter invokes during
 * composition.
 */
internal enum class CounterSize(
    val singleNumberSize: Dp,
    val multipleNumberMinWidth: Dp,
    val textStyle: @Composable () -> TextStyle,
) {
    /**
     * Counter picks SMALL by default when isCompact is true and MEDIUM otherwise.
     */
    SMALL(
        singleNumberSize = 12.dp,
        multipleNumberMinWidth = 16.dp,
        textStyle = { Granat.typography.c1.mediumCompact },
    ),
    MEDIUM(
        singleNumberSize = 16.dp,
        multipleNumberMinWidth = 20.dp,
        textStyle = { Granat.typography.c1.mediumCompact },
    ),
    LARGE(
        singleNumberSize = 18.dp,
        multipleNumberMinWidth = 24.dp,
        textStyle = { Granat.typography.p4.mediumCompact },
    ),
}

@Preview
@Composable
internal fun CounterPreview(modifier: Modifier = Modifier) {
    DesignSystemTheme {
        Column(
            modifier = Modifier
                .background(Granat.colors.backgroundPrimary)
                .then(Modifier)
                .padding(10.dp),
        ) {
            // A caller modifier comes first in Counter's chain, so its background is drawn before
            // Counter's own clipped circle background.
            Counter(
                modifier = Modifier
                    .background(Granat.colors.backgroundPrimary, CircleShape),
                value = 1,
            )
            Counter(
                modifier = Modifier
                    .background(Color.Red, CircleShape),
                value = 1,
            )
            Counter(
                modifier = Modifier,
                value = 2,
            )
            // Here the padding of 6.dp sits outside the magenta background, and the height of
            // 16.dp is set before Counter's own height modifier.
            Counter(
                modifier = Modifier
                    .padding(6.dp)
                    .background(Color.Magenta, CircleShape)
                    .height(16.dp),
                value = 6,
            )
        }
    }
}
