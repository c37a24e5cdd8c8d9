package ru.telvolin.support_chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class ChatContentUseCase(
    private val chatRepository: ChatRepository,
    private val dateFormatter: DateFormatter,
    private val idGenerator: IdGenerator,
) {
    /**
     * The chat's stored messages as the message list's items, oldest first: the user's texts and
     * the bot's, anew whenever either table changes.
     */
    operator fun invoke(): Flow<List<ChatListItem>> = combine(
        chatRepository.clientTextMessageDaoDelegate.observeMessages(),
        chatRepository.botTextMessageDaoDelegate.observeAll(),
    ) { texts, botTexts -> (texts.map { it.toItem() } + botTexts.map { it.toItem() }).sortedBy { it.timestamp } }

    private fun ChatMessageModel.toItem(): ChatListItem =
        ClientTextMessage(id, timestamp, dateFormatter.toChatDate(timestamp), isNew, getText(), status, false, reaction, quotedMessage)

    private fun BotText.toItem(): ChatListItem =
        BotTextMessage(id, sendAt, dateFormatter.toChatDate(sendAt), isNew, getText(), agent, true, true, false, reaction)
}
