/*
 * Runs the confirm-cancel flow for the appeal selected in AppealsViewModel. It records analytics,
 * then calls the repository off the main thread. On success it patches the appeal state and passes
 * it on; on failure it emits an error event.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/**
 * Action on cancel appeal click
 */
internal class CancelAppealLambda(private val viewModel: AppealsViewModel) {

    public suspend fun cancelAppeal() {
        viewModel.analyticsTracker.track(ChatMetricaEvent.TapCloseAppealConfirm)
        // With no selected appeal, only the confirm tap is tracked and no loading or error event
        // is emitted.
        viewModel.selectedAppeal.value?.let { selectedAppeal ->
            val result = withContext(Dispatchers.IO) {
                viewModel.repository.cancelAppeal(
                    number = selectedAppeal.number,
                    agentName = selectedAppeal.agentName
                )
            }
            when (result) {
                is SuccessResult -> {
                    val appeal = result.appeal
                    viewModel.analyticsTracker.track(ChatMetricaEvent.AppealCancelSuccess)
                    // Only status and description are taken from the returned appeal. If
                    // appealState is null it stays null, and the block below is skipped.
                    viewModel.appealState.value = viewModel.appealState.value?.copy(
                        status = appeal.status,
                        description = appeal.description
                    )
                    // Dispatch, sync and refresh all receive the same updated state, in this
                    // order.
                    viewModel.appealState.value?.let { state ->
                        viewModel.actionDispatcher.dispatch(AppealUpdateAction(state))
                        viewModel.syncAppeal(state)
                        viewModel.refreshAppeals(state)
                    }
                    viewModel.uiEvents.value = UiEvent.HideLoading
                }
                is ErrorResult -> {
                    viewModel.analyticsTracker.track(ChatMetricaEvent.AppealCancelError)
                    viewModel.uiEvents.value = UiEvent.ShowError
                }
            }
        }
    }
}
