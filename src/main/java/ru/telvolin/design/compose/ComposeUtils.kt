/*
 * Appends a modifier built by a composable lambda only when the condition holds, else returns the
 * chain unchanged.
 */
package ru.telvolin.design.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
public inline fun Modifier.conditional(
    condition: Boolean,
    crossinline modifier: @Composable Modifier.() -> Modifier
): Modifier = if (condition) {
    then(Modifier.modifier())
} else {
    this
}
