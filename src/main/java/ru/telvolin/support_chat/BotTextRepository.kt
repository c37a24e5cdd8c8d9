/*
 * Stores and reads one user's chatbot messages in one dialog through the operator-message DAO.
 * Each message is written as an OperatorMessageEntity plus a CommonMessage row tagged BOT_TEXT,
 * and rows are mapped back to BotText on reads. The user guid and dialog id are fixed at
 * construction and key every insert, lookup and observation.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.telvolin.support_chat.publicapi.id.UserId

/**
 * Обёртка над дао сообщений от чатбота и (оператора)
 *
 * @property dao дао для работы с бд.
 * @property userId id пользователя, с которым работает дао.
 * */
class BotTextRepository(
    db: ChatDatabase,
    userId: UserId,
    dialogId: String?,
    val appealId: AppealIdWrapper
) {

    private val dao: OperatorMessageDao = db.db.operatorMessageDao()
    private val userId = userId.guid
    /**
     * A null dialog is replaced by a fixed fallback so writes and queries use the same key.
     */
    private val dialogId = dialogId ?: ""

    /**
     * Builds the common row inline with the same values as toCommonEntity; it is marked delivered
     * only when status is DELIVERED.
     */
    suspend fun insert(chatEntry: BotText) {
        dao.insert(
            entity = chatEntry.toEntity(),
            common = CommonMessage(
                userKey = userId,
                id = chatEntry.id,
                slaveId = this.dialogId,
                messageType = CommonMessageTypeDomain.BOT_TEXT,
                sendAt = chatEntry.sendAt,
                isDelivered = chatEntry.status == DeliveryStatus.DELIVERED
            )
        )
    }

    suspend fun update(chatEntry: BotText) {
        // Both rows are rewritten, so sendAt and delivery state stay in step.
        dao.update(chatEntry.toEntity(), chatEntry.toCommonEntity())
    }

    /**
     * Returns null when no row matches this user, id and dialog.
     */
    suspend fun findById(id: String): BotText? = dao.findById(userId, id, dialogId)?.toBotText()

    /** The bot's stored messages of this user and dialog, oldest first, as they change. */
    fun observeAll(): Flow<List<BotText>> = dao.observeAll(userId, dialogId).map { list -> list.map { it.toBotText() } }

    /** Преобразовывает [BotText] в [OperatorMessageEntity] */
    private fun BotText.toEntity() = OperatorMessageEntity(
        index = index,
        userId = userId,
        id = id,
        prevId = this@BotTextRepository.dialogId,
        dialogId = dialogId,
        appealId = appealId.appealId,
        text = getText(),
        sendAt = sendAt,
        isNew = isNew,
        status = status,
        agentId = agent?.id,
        agentName = agent?.name,
        agentType = agent?.type,
        reaction = reaction?.value,
        replyId = replyId
    )

    /** Преобразовывает [BotText] в [CommonMessage] */
    private fun BotText.toCommonEntity() = CommonMessage(
        userKey = userId,
        id = id,
        slaveId = this@BotTextRepository.dialogId,
        messageType = CommonMessageTypeDomain.BOT_TEXT,
        sendAt = sendAt,
        isDelivered = status == DeliveryStatus.DELIVERED
    )

    /**
     * The agent is always rebuilt as a non-null Author, so a message saved with a null agent reads
     * back with an Author whose fields are null. In toEntity, the entity's dialogId comes from the
     * message itself, while prevId and slaveId take the repository's dialog.
     */
    private fun OperatorMessageEntity.toBotText() = BotText(
        id = id,
        dialogId = dialogId,
        sendAt = sendAt,
        isNew = isNew,
        status = status,
        agent = Author(
            id = agentId,
            name = agentName,
            type = agentType
        ),
        index = index,
        text = text,
        reaction = MessageReaction.fromValue(reaction),
        replyId = replyId
    )
}
