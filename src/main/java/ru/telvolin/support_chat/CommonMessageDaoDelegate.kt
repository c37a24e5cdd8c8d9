package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

/**
 * The common_message index of one user and one slave chat.
 */
class CommonMessageDaoDelegate(
    val database: ChatDatabase,
    userId: UserId,
    slaveId: String?,
) {
    val userKey: String = userId.guid

    /** A null slaveId is stored as "". */
    val slaveId: String = slaveId ?: ""
}
