package ru.telvolin.vdome.resident.access.request.form.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import ru.telvolin.vdome.resident.access.request.form.ui.AccessRequestViewModel.Action

/**
 * Binds the view model to the screen, so the screen gets state and callbacks rather than the view
 * model itself.
 */
@Composable
internal fun VehicleAccessRequestRoute(
    viewModel: AccessRequestViewModel,
    onComplete: () -> Unit
) {
    // Reading the value here recomposes the screen whenever the view model emits a new state.
    val uiState = viewModel.uiState.collectAsState().value

    // Every user input becomes an Action for the view model, while onComplete goes straight to the
    // caller.
    VehicleAccessRequestScreen(
        uiState = uiState,
        onForeignChange = { viewModel.handleAction(Action.UpdateLicenseForeign(it)) },
        onNumberChange = { viewModel.handleAction(Action.UpdateLicenseNumber(it)) },
        onSelfChange = { viewModel.handleAction(Action.UpdateSelfRequest(it)) },
        onPhoneChange = { viewModel.handleAction(Action.UpdatePhone(it)) },
        onCommentChange = { viewModel.handleAction(Action.UpdateComment(it)) },
        onDateRangeClick = { viewModel.handleAction(Action.InitDateRangeSelection) },
        onDateRangeChange = { viewModel.handleAction(Action.UpdateDateRange(it)) },
        onDateRangeCancel = { viewModel.handleAction(Action.CancelDateRangeSelection) },
        onSubmit = {
            viewModel.handleAction(Action.SubmitAccessRequest)
        },
        onComplete = onComplete
    )
}
