/*
 * Turns each emitted list of ClientFileMessage into ChatMessage items one for one, keeping their
 * order, and forwards the whole list downstream.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class ChatMessageMappingCollector(
    private val downstream: FlowCollector<List<ChatMessage>>, delegate: ClientFileMessageDaoDelegate,
) : FlowCollector<List<ClientFileMessage>> {

    override suspend fun emit(value: List<ClientFileMessage>) {
        downstream.emit(value.map { ClientFileMessageDaoDelegate.toChatMessage(it) })
    }
}
