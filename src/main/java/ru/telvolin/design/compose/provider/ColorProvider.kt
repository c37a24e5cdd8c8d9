/*
 * Supplies a design-system color palette to composables through a static composition local, so
 * swapping the provided palette recomposes the whole wrapped content.
 */
package ru.telvolin.design.compose.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import ru.telvolin.design.compose.colors.DesignSystemColors

/**
 * The default factory throws, so reading current outside provideDesignSystemColors fails at
 * runtime.
 */
val LocalDesignSystemColors: ProvidableCompositionLocal<DesignSystemColors> =
    staticCompositionLocalOf { error("No palette provided") }

@Composable
fun provideDesignSystemColors(colors: DesignSystemColors, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalDesignSystemColors provides colors, content = content)
}
