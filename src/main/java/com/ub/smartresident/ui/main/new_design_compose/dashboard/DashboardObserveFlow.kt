/*
 * Collects the flow inside an Orbit intent and reduces each list into state through onItems. This
 * happens only while the selected flat's part id still equals flatId, so lists from a previously
 * selected flat are dropped. Cancellation is swallowed silently.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow

/**
 * Наблюдает за Flow; при ошибке показывает сообщение (если квартира не переключилась).
 */
internal inline fun <T> DashboardViewModel.observeFlow(
    flow: Flow<List<T>>,
    flatId: String,
    errorMessage: String? = null,
    crossinline onItems: (DashboardState, List<T>) -> DashboardState
) {
    intent {
        try {
            flow
                .collect { items ->
                    if (state.selectedFlat?.part?.id == flatId) {
                        reduce { onItems(state, items) }
                    }
                }
        } catch (e: CancellationException) {
            // Отмена сбора не считается ошибкой.
        } catch (e: Exception) {
            // The same flat check here keeps a failing flow for an abandoned flat from showing an
            // error. Nothing is posted when errorMessage is null.
            if (state.selectedFlat?.part?.id == flatId) {
                errorMessage?.let { postSideEffect(DashboardSideEffect.ShowError(it)) }
            }
        }
    }
}
