/*
 * Supplies a DesignSystemTypography to composables through a static composition local, and
 * provideDesignSystemTypography wraps content so that any descendant reading
 * LocalDesignSystemTypography gets the given typography.
 */
package ru.telvolin.design.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

import ru.telvolin.design.DesignSystemTypography

/**
 * Reading this outside any provider throws, so content must sit inside
 * provideDesignSystemTypography.
 */
val LocalDesignSystemTypography = staticCompositionLocalOf<DesignSystemTypography> {
    error("No typography provided")
}

@Composable
fun provideDesignSystemTypography(
    typography: DesignSystemTypography,
    content: @Composable () -> Unit,
) {
    // remember is keyed on typography, so a different one passed on recomposition
    // is provided.
    val scopedTypographyColors = remember(typography) { typography }
    CompositionLocalProvider(
        LocalDesignSystemTypography provides scopedTypographyColors,
        content = content,
    )
}
