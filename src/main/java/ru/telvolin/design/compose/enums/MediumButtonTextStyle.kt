package ru.telvolin.design.compose.enums

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import ru.telvolin.design.compose.DesignSystemTheme

internal object MediumButtonTextStyle {
    @Composable
    operator fun invoke(): TextStyle {
        // Gives the same c1 style as LargeButtonTextStyle; editing one leaves the other unchanged.
        return DesignSystemTheme.typography.c1.boldUppercase
    }
}
