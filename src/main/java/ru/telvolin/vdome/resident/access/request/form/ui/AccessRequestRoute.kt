/*
 * Connects the vehicle access request screen to its view model. It reads the current UI state from
 * the view model's state flow and turns each screen callback into the matching Action sent to
 * handleAction, so every edit goes through one entry point. onComplete is passed on to the screen
 * unchanged.
 */
package ru.telvolin.vdome.resident.access.request.form.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import ru.telvolin.vdome.resident.access.request.form.ui.AccessRequestViewModel.Action

@Composable
internal fun VehicleAccessRequestRoute(
    viewModel: AccessRequestViewModel,
    onComplete: () -> Unit
) {
    // collectAsState recomposes this route whenever a new state is emitted, and value reads the
    // current snapshot.
    val uiState = viewModel.uiState.collectAsState().value

    VehicleAccessRequestScreen(
        state = uiState,
        onForeignNumberChange = { viewModel.handleAction(Action.UpdateLicenseForeign(it)) },
        onLicenseTextChange = { viewModel.handleAction(Action.UpdateLicenseNumber(it)) },
        onSelfRequestChange = { viewModel.handleAction(Action.UpdateSelfRequest(it)) },
        onPhoneTextChange = { viewModel.handleAction(Action.UpdatePhone(it)) },
        onCommentTextChange = { viewModel.handleAction(Action.UpdateComment(it)) },
        onRequestDateRangeSelection = { viewModel.handleAction(Action.InitDateRangeSelection) },
        onDateRangeSelected = { viewModel.handleAction(Action.UpdateDateRange(it)) },
        onDateRangeSelectionCancel = { viewModel.handleAction(Action.CancelDateRangeSelection) },
        onSubmitAccessRequest = {
            viewModel.handleAction(Action.SubmitAccessRequest)
        },
        onComplete = onComplete
    )
}
