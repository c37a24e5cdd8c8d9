package ru.telvolin.design.compose.colors

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/**
 * Набор цветов для визуальной проверки компонентов MD компоненты.
 * Все цвета установлены одинаковыми, чтобы было проще
 * понимать, какой параметр как влияет на внешний вид MD.
 */
fun debugColors(
    darkTheme: Boolean,
    debugColor: Color = Color.Magenta,
) = Colors(
    primary = debugColor,
    primaryVariant = debugColor,
    secondary = debugColor,
    secondaryVariant = debugColor,
    error = debugColor,
    background = debugColor,
    surface = debugColor,
    onPrimary = debugColor,
    onSecondary = debugColor,
    onError = debugColor,
    onBackground = debugColor,
    onSurface = debugColor,
    isLight = !darkTheme,
)
