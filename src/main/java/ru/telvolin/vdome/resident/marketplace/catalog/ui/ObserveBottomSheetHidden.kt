/*
 * Starts a coroutine in scope that watches the bottom sheet's currentValue through snapshotFlow
 * and calls onNotificationClose when it becomes Hidden. Collection lasts until scope is cancelled.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

private fun observeBottomSheetHidden(
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    onNotificationClose: () -> Unit,
) {
    // The initial value is skipped; only later transitions to Hidden close the notification.
    snapshotFlow { bottomSheetState.currentValue }
        .drop(1)
        .onEach { value ->
            if (value == ModalBottomSheetValue.Hidden) {
                // This fires on each later change to Hidden, because snapshotFlow emits only when
                // the value differs from the previous one.
                onNotificationClose()
            }
        }
        .launchIn(scope)
}
