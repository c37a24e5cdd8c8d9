/*
 * Wraps the Material switch with design-system colors: the thumb is greyscale0 in both states, and
 * the track is accentPositive when checked and controlsInactive when unchecked, with the checked
 * track drawn at full alpha.
 */
package ru.telvolin.vdome.resident.widget.compose.switch_

import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.design.compose.colors.palette.greyscale0

@Composable
internal fun Switch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The fully qualified name calls the Material composable rather than this same-named function,
    // which would recurse forever.
    androidx.compose.material.Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = SwitchDefaults.colors(
            checkedThumbColor = greyscale0,
            checkedTrackColor = DesignSystemTheme.colors.accentPositive,
            checkedTrackAlpha = 1.0f,
            uncheckedThumbColor = greyscale0,
            uncheckedTrackColor = DesignSystemTheme.colors.controlsInactive,
        ),
    )
}
