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
    // remember has no keys, so the first typography is kept. Later recompositions that pass a
    // different instance still provide the original one.
    val typographyHolder = remember { typography }

    CompositionLocalProvider(
        LocalDesignSystemTypography provides typographyHolder,
        content = content
    )
}
