/*
 * Hands a DesignSystemColors palette down the composition: provideDesignSystemColors binds it to
 * LocalDesignSystemColors, and composables inside its content read it back.
 */
package ru.telvolin.design.compose.colors.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import ru.telvolin.design.compose.colors.DesignSystemColors

val LocalDesignSystemColors: ProvidableCompositionLocal<DesignSystemColors> = staticCompositionLocalOf<DesignSystemColors> {
    // Runs only when the local is read with no provider above, so composition fails rather than
    // falling back to a default palette.
    error("No palette provided")
}

@Composable
fun provideDesignSystemColors(colors: DesignSystemColors, content: @Composable () -> Unit) {
    CompositionLocalProvider(*arrayOf(LocalDesignSystemColors provides colors), content = content)
}
