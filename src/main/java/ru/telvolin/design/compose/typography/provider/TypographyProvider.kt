package ru.telvolin.design.compose.typography.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

import ru.telvolin.design.DesignSystemTypography

/**
 * Предоставляет значения из [DesignSystemTypography] внутри элемента композиции.
 */
internal val LocalDesignSystemTypography = staticCompositionLocalOf<DesignSystemTypography> {
    // Reading the typography outside provideDesignSystemTypography fails immediately instead of
    // falling back to a default.
    error("No typography provided")
}

/**
 * Вспомогательная функция для предоставления текущей [DesignSystemTypography] внутри элемента композиции.
 */
@Composable
public fun provideDesignSystemTypography(
    typography: DesignSystemTypography,
    content: @Composable () -> Unit
) {
    // remember is keyed on typography, so later recompositions that pass a
    // different instance provide the new one.
    val typographyHolder = remember(typography) { typography }

    CompositionLocalProvider(
        LocalDesignSystemTypography provides typographyHolder,
        content = content
    )
}
