package ru.telvolin.design.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.telvolin.design.compose.colors.palette.brand
import ru.telvolin.design.compose.colors.palette.greyscale0

/**
 *
 *   [CounterStyle] определяет цвет бэкграунда и значения
 *
 *   backgroundColor: [@Composable] () -> [Color] содержит цвет бэкграунда счетчика
 *   valueColor: [@Composable] () -> [Color] содержит цвет значения счетчика
 * **/

enum class CounterStyle(
    val backgroundColor: @Composable () -> Color,
    val valueColor: @Composable () -> Color,
) {
    /**
     * Lambdas read Granat colors during composition, so each constant follows the current theme;
     * greyscale0 and brand stay the same in every theme.
     */
    Primary(
        { Granat.colors.accentNotification },
        { greyscale0 }
    ),
    Secondary(
        { Granat.colors.backgroundSecondary },
        { Granat.colors.textPrimary }
    ),
    BrandRed(
        { brand },
        { greyscale0 }
    )
}
