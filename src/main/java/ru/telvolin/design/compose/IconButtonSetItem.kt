/*
 * Draws an icon button with a text caption centred below it, both in one column. Most arguments
 * pass straight to IconButton, with the blur state and style renamed to its haze parameters. The
 * caption calls the same onClick, so tapping either the button or the text runs one action.
 */
package ru.telvolin.design.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle

import ru.telvolin.design.compose.colors.palette.greyscale300
import ru.telvolin.design.compose.enums.IconButtonShape
import ru.telvolin.design.compose.enums.IconButtonSize
import ru.telvolin.design.compose.enums.IconButtonType

@Composable
public fun IconButtonSetItem(
    text: String,
    onClick: () -> Unit,
    iconButtonSize: IconButtonSize,
    iconButtonType: IconButtonType,
    modifier: Modifier = Modifier,
    color: Color? = null,
    counter: Int = 0,
    badgeCount: Int? = null,
    badgeMax: Int? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    shape: IconButtonShape = IconButtonShape.SQUARE,
    contentDescription: String? = null,
    index: Int = 0,
    borderWidth: Dp = 0.dp,
    selected: Boolean = false,
    state: HazeState? = null,
    // Translucent greyscale background with a 6dp blur and no tints
    style: HazeStyle = HazeStyle(greyscale300.copy(alpha = 0.4f), emptyList(), 6.dp)
) {
    // The column is as wide as the button plus a border on each side, and the caption fills that
    // width. For example, a 48.dp size with a 2.dp borderWidth gives a 52.dp column.
    Column(
        modifier = modifier.width(iconButtonSize.size + (borderWidth * 2)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The button is emitted first, so the caption sits below it.
        IconButton(
            onClick = onClick,
            iconButtonSize = iconButtonSize,
            iconButtonType = iconButtonType,
            color = color,
            counter = counter,
            painter = painter,
            enabled = enabled,
            shape = shape,
            contentDescription = contentDescription,
            hazeState = state,
            hazeStyle = style
        )
        // Padding is applied after clickable, so the 4dp gap above the text still responds to
        // taps. Long captions wrap within the column width and are cut with an ellipsis after two
        // lines.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(top = 4.dp),
            color = Granat.colors.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = Granat.typography.c1.regularCompact
        )
    }
}
