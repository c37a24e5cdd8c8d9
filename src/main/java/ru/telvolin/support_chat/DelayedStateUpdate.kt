/*
 * After a 300 ms pause, replaces the whole state with a LabelUiState built from the label read at
 * that moment. If the label is null by then, state is left as it was.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class DelayedStateUpdate(private val viewModel: ActionDispatcher) {
    suspend operator fun invoke() {
        delay(300)
        viewModel.label?.let { labelData ->
            viewModel.stateFlow.update { _state ->
                LabelUiState(
                    data = labelData,
                )
            }
        }
    }
}
