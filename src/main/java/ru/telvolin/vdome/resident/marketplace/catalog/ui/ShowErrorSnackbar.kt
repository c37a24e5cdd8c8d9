/*
 * Shows an Error state's message and action label in the scaffold's snackbar host.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState

private suspend fun showErrorSnackbar(
    state: UiState,
    scaffoldState: ScaffoldState,
): Unit {
    val snackbarHostState: SnackbarHostState = scaffoldState.snackbarHostState
    // This cast throws ClassCastException unless state is UiState.Error.
    val message: String = (state as UiState.Error).message
    val actionLabel: String = state.actionLabel
    // Indefinite sets no timeout, so this suspends until the snackbar is dismissed or its action
    // is pressed.
    snackbarHostState.showSnackbar(message, actionLabel, duration = SnackbarDuration.Indefinite)
}
