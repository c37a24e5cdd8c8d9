/*
 * Shows the view sheet whenever sheet data is set and hides it when the data is null, suspending
 * while it animates.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.material.ModalBottomSheetState

suspend fun syncViewSheet(
    viewSheetData: Triple<String, String, String>?,
    viewSheetState: ModalBottomSheetState
) {
    if (viewSheetData != null) {
        viewSheetState.show()
    } else {
        viewSheetState.hide()
    }
}
