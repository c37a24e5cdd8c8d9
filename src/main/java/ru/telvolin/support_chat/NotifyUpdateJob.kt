/*
 * Runs the view model's repository IO task once, with Unit as its input.
 */
package ru.telvolin.support_chat

class NotifyUpdateJob(
    private val viewModel: ChatViewModel
) {
    suspend fun notifyUpdate() {
        viewModel.repositoryIoCall.runRepositoryTask(Unit)
    }
}
