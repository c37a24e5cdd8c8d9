/*
 * Emits the ChatEffect object into the view model's effects stream.
 */
package ru.telvolin.support_chat

private suspend fun emitImageClick(viewModel: ChatViewModel) {
    viewModel.effects.emit(ChatEffect)
}
