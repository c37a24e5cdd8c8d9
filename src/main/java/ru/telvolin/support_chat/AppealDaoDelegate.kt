package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

/**
 * The appeal table of one user and one slave chat.
 */
class AppealDaoDelegate(
    database: ChatDatabase,
    userId: UserId,
    slaveId: String?,
) {
    val dao: AppealDaoImpl = database.db.appealDao()

    val userKey: String = userId.guid

    /** A null slaveId is stored as "". */
    val slaveId: String = slaveId ?: ""
}
