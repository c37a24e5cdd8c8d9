package ru.telvolin.design.compose.enums

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Compose button sizes (32, 44 and 52 dp high, as the view ButtonHeightState): the text style is
 * read from the theme during composition.
 */
enum class ButtonHeightState(
    val height: Dp,
    val horizontalPadding: Dp,
    val verticalTextPadding: Dp,
    val cornerRadius: Dp,
    val iconSize: Dp,
    val drawablePadding: Dp,
    val loaderSize: Dp,
    private val textStyle: @Composable () -> TextStyle
) {
    SMALL(32.dp, 12.dp, 8.dp, 8.dp, 16.dp, 4.dp, 16.dp, { SmallButtonTextStyle() }),
    MEDIUM(44.dp, 16.dp, 12.dp, 12.dp, 20.dp, 8.dp, 20.dp, { MediumButtonTextStyle() }),
    LARGE(52.dp, 20.dp, 16.dp, 16.dp, 24.dp, 8.dp, 24.dp, { LargeButtonTextStyle() });

    @Composable
    fun textStyle(): TextStyle = textStyle.invoke()
}
