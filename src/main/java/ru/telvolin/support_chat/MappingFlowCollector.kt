/*
 * Maps each emitted list of message DTOs to chat messages through the repository, keeping their
 * order, then forwards the new list downstream.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

private class MappingFlowCollector(
    private val downstream: FlowCollector<List<ChatMessage>>,
    private val repository: MessageRepository
) : FlowCollector<List<ChatMessageDto>> {
    override suspend fun emit(value: List<ChatMessageDto>) {
        val models = value.map { entity -> repository.toChatMessage(entity) }
        downstream.emit(models)
    }
}
