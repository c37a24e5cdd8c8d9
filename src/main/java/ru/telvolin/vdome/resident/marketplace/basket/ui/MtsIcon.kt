package ru.telvolin.vdome.resident.marketplace.basket.ui

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.telvolin.design.compose.DesignSystemTheme

@Composable
fun MtsIcon(@DrawableRes id: Int, color: androidx.compose.ui.graphics.Color) {
    Icon(painter = painterResource(id = id), contentDescription = null, tint = color)
}

object MtsIconDefaults {
    object Color {
        val tertiary: androidx.compose.ui.graphics.Color
            @Composable get() = DesignSystemTheme.colors.iconsTertiary
    }
}
