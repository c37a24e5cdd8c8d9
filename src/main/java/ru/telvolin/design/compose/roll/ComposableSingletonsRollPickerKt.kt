/*
 * Holds a composable lambda that emits nothing when invoked.
 */
package ru.telvolin.design.compose.roll

import androidx.compose.runtime.Composable

object ComposableSingletonsRollPickerKt {
    internal val lambda1: @Composable () -> Unit = {}
}
