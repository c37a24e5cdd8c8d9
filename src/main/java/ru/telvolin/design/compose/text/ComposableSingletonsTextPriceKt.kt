/*
 * Holds a composable lambda that calls TextPrice with a fixed sample string, useCustomColors set
 * to false, a DISABLED loader, PRIMARY type and SMALL height.
 */
package ru.telvolin.design.compose.text

import androidx.compose.runtime.Composable
import ru.telvolin.design.compose.enums.ButtonHeightState
import ru.telvolin.design.compose.enums.ButtonLoaderState
import ru.telvolin.design.compose.enums.ButtonTypeState

object ComposableSingletonsTextPriceKt {
    internal val lambda1: @Composable () -> Unit = { TextPrice("Допустим, солнечных дней всё меньше", useCustomColors = false, loaderState = ButtonLoaderState.DISABLED, buttonTypeState = ButtonTypeState.PRIMARY, heightState = ButtonHeightState.SMALL) }
}
