/*
 * Bundles the basket state, eleven callbacks (three taking a String id) and three Int masks into
 * one two-argument function object. invoke casts its untyped arguments to Composer and Int and
 * hands every captured value, in constructor order, to basketScreenLambda3Body, returning whatever
 * that body returns.
 */
package ru.telvolin.vdome.resident.marketplace.basket.ui

import androidx.compose.runtime.Composer

// Composable content of the basket screen; forwards the captured state, callbacks and change masks to its body.
class BasketScreenLambda3(
    val state: UiState,
    val onAction1: () -> Unit,
    val onAction2: () -> Unit,
    val onAction3: (String) -> Unit,
    val onAction4: (String) -> Unit,
    val onAction5: (String) -> Unit,
    val onAction6: () -> Unit,
    val onAction7: () -> Unit,
    val onAction8: () -> Unit,
    val onAction9: () -> Unit,
    val onAction10: () -> Unit,
    val onAction11: () -> Unit,
    val mask1: Int,
    val mask2: Int,
    val mask3: Int
) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        // A composer that is not a Composer, or changed that is not an Int, throws
        // ClassCastException here. The field order must match the body's parameter list.
        return basketScreenLambda3Body(state, onAction1, onAction2, onAction3, onAction4, onAction5, onAction6, onAction7, onAction8, onAction9, onAction10, onAction11, mask1, mask2, mask3, composer as Composer, changed as Int)
    }
}
