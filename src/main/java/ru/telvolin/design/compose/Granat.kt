/*
 * Gives composables the colors and typography supplied by the nearest provider above them, read
 * from composition locals on each access.
 */
package ru.telvolin.design.compose

import androidx.compose.runtime.Composable
import ru.telvolin.design.compose.colors.provider.LocalDesignSystemColors
import ru.telvolin.design.compose.typography.provider.LocalDesignSystemTypography

object Granat {

    val colors: ru.telvolin.design.compose.colors.DesignSystemColors
        /**
         * Callable only during composition, where current resolves.
         */
        @Composable get() = LocalDesignSystemColors.current

    val typography: ru.telvolin.design.DesignSystemTypography
        @Composable get() = LocalDesignSystemTypography.current

}
