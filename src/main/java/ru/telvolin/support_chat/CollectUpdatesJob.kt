/*
 * Suspends while it passes the view model's updates to a SendMessageSuccessCollector.
 */
package ru.telvolin.support_chat

internal class CollectUpdatesJob(private val viewModel: ChatViewModel) {
    suspend fun collectUpdates() {
        viewModel.updatesUseCase.updatesSource.updates.collect(SendMessageSuccessCollector(viewModel))
    }
}
