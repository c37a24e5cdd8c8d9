package ru.telvolin.design.compose.enums

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.design.compose.CounterSize

/**
 * Compose icon button sizes: the side, the square shape's corner radius, and the size and offsets
 * of the counter and the notification dot at the top end corner.
 */
enum class IconButtonSize(
    val size: Dp,
    val cornerRadius: Dp,
    internal val counterSize: CounterSize,
    val counterXOffset: Dp,
    val counterYOffset: Dp,
    val notificationXOffset: Dp,
    val notificationYOffset: Dp
) {
    EXTRA_SMALL(24.dp, 8.dp, CounterSize.SMALL, 4.dp, (-4).dp, 2.dp, (-2).dp),
    SMALL(32.dp, 8.dp, CounterSize.SMALL, 4.dp, (-4).dp, 0.dp, 0.dp),
    MEDIUM(44.dp, 12.dp, CounterSize.MEDIUM, 4.dp, (-4).dp, (-2).dp, 2.dp),
    LARGE(52.dp, 16.dp, CounterSize.MEDIUM, 2.dp, (-2).dp, (-4).dp, 4.dp),
    EXTRA_LARGE(64.dp, 16.dp, CounterSize.LARGE, 0.dp, 0.dp, (-6).dp, 6.dp)
}
