/*
 * Shows the switch in its checked state inside the design system theme, with a callback that does
 * nothing.
 */
package ru.telvolin.vdome.resident.widget.compose.switch_

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.telvolin.design.compose.DesignSystemTheme

@Preview
@Composable
fun Preview() {
    // Wrapped in the theme because Switch reads its track colors from DesignSystemTheme.colors.
    DesignSystemTheme {
        Switch(checked = true, onCheckedChange = { /* Empty */ })
    }
}
