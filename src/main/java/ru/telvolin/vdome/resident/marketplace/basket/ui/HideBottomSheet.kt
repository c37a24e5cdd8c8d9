/*
 * Hides the modal sheet through its suspending hide call, so it can only run inside a coroutine.
 */
package ru.telvolin.vdome.resident.marketplace.basket.ui

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideBottomSheet(bottomSheetState: ModalBottomSheetState) {
    bottomSheetState.hide()
}
