package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.MessageStatusDto
import ru.telvolin.support_chat.data.network.dto.MessageTypeDto
import ru.telvolin.support_chat.data.network.dto.PayloadDto
import ru.telvolin.support_chat.data.network.dto.Sender
import ru.telvolin.support_chat.data.network.dto.isNotRead
import ru.telvolin.support_chat.data.network.dto.toChatMessageStatus
import ru.telvolin.support_chat.data.network.dto.toFileAttachment
import ru.telvolin.support_chat.data.network.dto.toQuotedMessage
import ru.telvolin.support_chat.data.network.dto.toReactionType

/**
 * Maps the chat history's messages to the chat's entries: the client's texts and files, the
 * bot's and operator's texts, system commands, surveys and bot buttons. A message of any other
 * kind (an operator's file, a close) is left out.
 */
internal class PayloadMapper(private val dateFormatter: DateFormatter) {

    fun map(payloads: List<PayloadDto>): List<Message> = payloads.mapIndexedNotNull { index, dto -> map(dto, index) }

    private fun map(dto: PayloadDto, index: Int): Message? {
        val sendAt = dateFormatter.parseTimestamp(dto.sendAt)
        val status = (dto.status ?: MessageStatusDto.SENT).toChatMessageStatus()
        val isNew = dto.status?.isNotRead() ?: false
        val reaction = dto.reaction?.toReactionType()
        val quote = dto.quotedMessage?.toQuotedMessage()
        if (!dto.suggestions.isNullOrEmpty()) return BotButtons(dto.id, null, sendAt, isNew, ArrayList(dto.suggestions))
        return when (dto.type) {
            MessageTypeDto.TEXT -> if (dto.from == Sender.CLIENT) {
                ChatMessageModel(dto.id, null, sendAt, false, dto.text.orEmpty(), null, null, status, reaction, quote)
            } else {
                val agent = dto.agent?.let { Author(it.id, it.name, dto.from?.name) }
                BotText(dto.id, null, sendAt, isNew, status, agent, index, dto.text.orEmpty(), reaction, quote?.id)
            }
            MessageTypeDto.FILE -> dto.fileInfo?.takeIf { dto.from == Sender.CLIENT }?.toFileAttachment()?.let { file ->
                if (ChatFileUtils.isImage(file.originalFilename)) {
                    ChatMessage(dto.id, null, sendAt, false, file, status, AttachmentUtils.DONE, reaction, quote)
                } else {
                    DocumentChatMessage(dto.id, null, sendAt, false, file, status, AttachmentUtils.DONE, reaction, quote)
                }
            }
            MessageTypeDto.COMMAND -> dto.commandType?.let { SystemMessage(dto.id, null, sendAt, isNew, it) }
            MessageTypeDto.SURVEY -> SurveyMessage(
                dto.id, sendAt, isNew, status,
                dto.surveyInfo?.questionType?.let { MessageSource.valueOf(it.name) } ?: MessageSource.MESSAGE, dto.text.orEmpty(),
                dto.surveyInfo?.answerOptions?.map { AnswerItem(it.answerNumber, it.description) },
            )
            else -> null
        }
    }
}
