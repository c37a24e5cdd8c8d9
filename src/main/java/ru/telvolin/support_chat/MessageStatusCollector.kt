package ru.telvolin.support_chat

/**
 * Sends or resends each message, groups the messages by the resulting status and emits events for them.
 */
internal class MessageStatusCollector(
    private val messages: List<ChatMessage>,
    private val viewModel: ChatViewModel
) {

    /**
     * Sends ready messages and resends the others, emits the resend and unsent groups and updates the saved ones.
     */
    suspend fun collect() {
        // Keyed by message, so equal messages keep only the status of the last send; insertion
        // order keeps each group in input order.
        val statuses: MutableMap<ChatMessage, Source> = mutableMapOf()

        // Sends run one at a time, each finishing before the next message starts.
        messages.forEach { message ->
            if(viewModel.chatFileUtils.isReady(message.id)){
                statuses[message] = viewModel.messageSender.send(request = SendRequest(message.id))
            } else {
                statuses[message] = viewModel.retrySender.resend(request = ResendRequest(message.id))
            }
        }

        val wnMessageIds = statuses.filter { it.value is SavedStatus }.keys
        val unMessageIds = statuses.filter { it.value is UnsentStatus }.keys
        val vnMessageIds = statuses.filter { it.value is ResendStatus }.keys
        // Resend is emitted before unsent, and an empty group emits nothing; statuses of any other
        // type are dropped.
        if (vnMessageIds.isNotEmpty()) {
            viewModel.eventFlow.emit(
                MessagesResend(
                    vnMessageIds.mapNotNull { viewModel.chatFileUtils.textFor(it.id) }
                )
            )
        }
        if (unMessageIds.isNotEmpty()) {
            viewModel.eventFlow.emit(
                MessagesUnsent(
                    unMessageIds.mapNotNull { viewModel.chatFileUtils.textFor(it.id) }
                )
            )
        }
        // Runs even when no message was saved.
        viewModel.updateStatuses(wnMessageIds.toList())
    }
}
