package com.ub.smartresident.ui.main.new_design_compose.dashboard

import java.util.concurrent.CancellationException

import org.orbitmvi.orbit.syntax.Syntax

/**
 * Observes a flow with flatId guarding and a common try/catch that handles
 * CancellationException and generic exceptions, emitting an error side effect
 * on other exceptions only while the flat is still selected.
 */
suspend fun Syntax<DashboardState, DashboardSideEffect>.observeFlowWithError(
    flow: kotlinx.coroutines.flow.Flow<Any?>,
    flatId: String,
    errorMessage: String?,
    onItem: suspend Syntax<DashboardState, DashboardSideEffect>.(Any?) -> Unit
) {
    try {
        flow.collect { item ->
            // Ignore emissions once another flat is selected
            if (state.selectedFlat?.part?.id == flatId) {
                onItem(item)
            }
        }
    } catch (e: CancellationException) {
        // Observation stops without an error
    } catch (e: Exception) {
        // The flat is checked again so that a failure from a flow for a previously selected flat
        // shows no error.
        if (state.selectedFlat?.part?.id == flatId) {
            // A null errorMessage posts no side effect at all.
            errorMessage?.let { postSideEffect(DashboardSideEffect.ShowError(it)) }
        }
    }
}
