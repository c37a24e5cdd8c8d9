/*
 * Suspend block that feeds the chat state flow from the view model's use case into
 * ChatStateCollector.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

public class ChatStateLoadingLambda(private val chatViewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flowInvoke = chatViewModel.chatStateUseCase.invoke(Unit)
        // Suspends until the flow completes or the coroutine is cancelled.
        flowInvoke.collect(ChatStateCollector(chatViewModel))
    }
}
