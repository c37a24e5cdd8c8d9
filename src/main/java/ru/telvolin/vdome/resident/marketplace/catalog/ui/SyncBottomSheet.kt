/*
 * Hides the bottom sheet when the state has no notification and shows it otherwise, suspending
 * while the sheet animates.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui

import androidx.compose.material.ModalBottomSheetState

private suspend fun syncBottomSheet(
    state: UiState,
    bottomSheetState: ModalBottomSheetState,
): Unit = when (state.notification) {
    null -> bottomSheetState.hide()

    else -> bottomSheetState.show()
}
