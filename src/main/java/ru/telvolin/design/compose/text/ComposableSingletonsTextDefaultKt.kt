/*
 * Holds a composable lambda that calls TextDefault with a fixed sample string, true, a DISABLED
 * loader, PRIMARY type, SMALL height, an unspecified text colour and the platform star_on drawable
 * as its icon.
 */
package ru.telvolin.design.compose.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.telvolin.design.compose.enums.ButtonHeightState
import ru.telvolin.design.compose.enums.ButtonLoaderState
import ru.telvolin.design.compose.enums.ButtonTypeState

object ComposableSingletonsTextDefaultKt {
    internal val lambda1: @Composable () -> Unit = { TextDefault("Допустим, солнечных дней всё меньше", true, ButtonLoaderState.DISABLED, ButtonTypeState.PRIMARY, ButtonHeightState.SMALL, textColor = Color.Unspecified, iconRes = android.R.drawable.star_on) }
}
