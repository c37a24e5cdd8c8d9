package ru.telvolin.design.compose.enums

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import ru.telvolin.design.compose.DesignSystemTheme

/**
 * Called as SmallButtonTextStyle(); it reads DesignSystemTheme, so it only works during composition.
 */
internal object SmallButtonTextStyle {
    @Composable
    operator fun invoke(): TextStyle {
        return DesignSystemTheme.typography.c2.boldUppercase
    }
}
