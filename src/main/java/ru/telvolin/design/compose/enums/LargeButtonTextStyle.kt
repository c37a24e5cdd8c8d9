package ru.telvolin.design.compose.enums

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import ru.telvolin.design.compose.DesignSystemTheme

internal object LargeButtonTextStyle {
    @Composable
    operator fun invoke(): TextStyle {
        // Matches MediumButtonTextStyle's style, but each object can change on its own.
        return DesignSystemTheme.typography.c1.boldUppercase
    }
}
