package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

/**
 * The messages of unsupported types of one user and one slave chat; rows take the appeal that is current at write time.
 */
class UnsupportedDaoDelegate(
    database: ChatDatabase,
    userId: UserId,
    slaveId: String?,
    val background: AppealIdWrapper,
) {
    val dao: UnsupportedDao = database.db.unsupportedDao()

    val userKey: String = userId.guid

    /** A null slaveId is stored as "". */
    val slaveId: String = slaveId ?: ""
}
