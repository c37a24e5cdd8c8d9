/*
 * Lists three spinner presets, each pairing a size with a padding in dp.
 */
package ru.telvolin.design.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class SpinnerSize(val size: Dp, val padding: Dp) {
    SMALL(16.dp, 2.dp),
    MEDIUM(24.dp, 3.dp),
    LARGE(44.dp, 5.dp),
}
