package ru.telvolin.design.compose

import androidx.compose.runtime.Composable
import ru.telvolin.design.compose.colors.provider.localDesignSystemColors
import ru.telvolin.design.compose.typography.provider.localDesignSystemTypography

object Granat {

    /**
     * Values come from the nearest provider of these locals and can only be read from composable
     * code.
     */
    val colors: ru.telvolin.design.compose.colors.DesignSystemColors
        @Composable get() = localDesignSystemColors.current

    val typography: ru.telvolin.design.compose.typography.DesignSystemTypography
        @Composable get() = localDesignSystemTypography.current

}
