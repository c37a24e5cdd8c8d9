/*
 * Gives composables the current design-system colors and typography by reading two composition
 * locals each time a getter is called.
 */
package ru.telvolin.design.compose

import androidx.compose.runtime.Composable
import ru.telvolin.design.compose.colors.provider.LocalDesignSystemColors
import ru.telvolin.design.compose.typography.provider.LocalDesignSystemTypography

/**
 * Granat reads the same two locals, so switching to it keeps behavior unchanged.
 */
@Deprecated(
    message = "Используйте вместо этого префикс Granat",
    replaceWith = ReplaceWith("Granat", "ru.telvolin.design.compose.Theme.Granat")
)
object DesignSystemTheme {

    val colors: ru.telvolin.design.compose.colors.DesignSystemColors
        @Composable get() = LocalDesignSystemColors.current

    val typography: ru.telvolin.design.DesignSystemTypography
        @Composable get() = LocalDesignSystemTypography.current

}
