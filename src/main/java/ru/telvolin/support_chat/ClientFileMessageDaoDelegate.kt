package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

/**
 * The client file messages of one user and one slave chat; rows take the appeal that is current at write time.
 */
class ClientFileMessageDaoDelegate(
    database: ChatDatabase,
    userId: UserId,
    slaveId: String?,
    val background: AppealIdWrapper,
) {
    val dao: ClientFileMessageDao = database.db.clientFileMessageDao()

    val userKey: String = userId.guid

    /** A null slaveId is stored as "". */
    val slaveId: String = slaveId ?: ""
}
