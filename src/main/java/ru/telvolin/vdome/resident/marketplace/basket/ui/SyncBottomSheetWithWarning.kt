package ru.telvolin.vdome.resident.marketplace.basket.ui

import androidx.compose.material.ModalBottomSheetState

// Shows the bottom sheet while the basket has a warning and hides it otherwise.
internal suspend fun syncBottomSheetWithWarning(
    state: UiState,
    bottomSheetState: ModalBottomSheetState
    ) {
    // Only valid for HasItems; any other state makes this cast throw ClassCastException.
    val warning = (state as UiState.HasItems).warning
    if (warning != null) {
        bottomSheetState.show()
    } else {
        bottomSheetState.hide()
    }
}
