package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs before the input state is first collected: text that the input field kept on its own (it
 * restores it with the view) becomes the draft while the view model holds none.
 */
internal class UserInputStart(private val fragment: ChatFragment) : suspend (FlowCollector<InputUiState>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<InputUiState>) {
        val text = fragment.binding.input.text?.toString().orEmpty()
        if (fragment.viewModel.draftTextFlow.value.isEmpty() && text.isNotEmpty()) {
            fragment.viewModel.draftTextFlow.value = text
        }
    }
}
