package ru.telvolin.vdome.resident.marketplace.basket.ui

import androidx.compose.runtime.Composer

// Composable content of the basket screen; forwards the captured state and callbacks to its body.
class BasketScreenLambda2(
    val state: UiState,
    val onAction1: () -> Unit,
    val onAction2: () -> Unit,
    val onAction3: () -> Unit,
    val onAction4: () -> Unit,
    val onAction5: (String) -> Unit,
    val onAction6: (String) -> Unit,
    val onAction7: (String) -> Unit,
    val onAction8: () -> Unit,
    val onAction9: () -> Unit,
    val onAction10: () -> Unit
) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        // composer must be the Composer and changed an Int; any other argument types throw
        // ClassCastException here.
        return basketScreenLambda2Body(state, onAction1, onAction2, onAction3, onAction4, onAction5, onAction6, onAction7, onAction8, onAction9, onAction10, composer as Composer, changed as Int)
    }
}
