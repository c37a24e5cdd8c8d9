package ru.telvolin.support_chat

import kotlinx.coroutines.flow.Flow
import ru.telvolin.support_chat.publicapi.id.UserId

/**
 * The client text messages of one user and one slave chat; rows take the appeal that is current at write time.
 */
class ClientTextMessageDaoDelegate(
    database: ChatDatabase,
    userId: UserId,
    slaveId: String?,
    val background: AppealIdWrapper,
) {
    val dao: ClientTextMessageDao = database.db.clientTextMessageDao()

    val userKey: String = userId.guid

    /** A null slaveId is stored as "". */
    val slaveId: String = slaveId ?: ""

    /** Writes [message] with the appeal that is current now. */
    internal suspend fun saveMessage(message: ChatMessageModel) = dao.insert(userKey, slaveId, background.appealId, message)

    /** The stored message [id], or null. */
    internal suspend fun getMessageById(id: String): ChatMessageModel? = dao.findById(userKey, id, slaveId)

    /** The stored messages, oldest first, as they change. */
    internal fun observeMessages(): Flow<List<ChatMessageModel>> = dao.observeMessages(userKey, slaveId)

    suspend fun updateStatus(id: String, status: DeliveryStatus) = dao.updateStatus(userKey, id, slaveId, status)
}
