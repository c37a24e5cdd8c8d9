/*
 * Previews the idle access screen by running the shared preview lambda inside DesignSystemTheme.
 */
package ru.telvolin.vdome.resident.access.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.telvolin.design.compose.DesignSystemTheme

@Preview
@Composable
fun PreviewAccessScreenIdle() {
    DesignSystemTheme(content = ComposableSingletonsPreviewAccessScreenKt.preview)
}
