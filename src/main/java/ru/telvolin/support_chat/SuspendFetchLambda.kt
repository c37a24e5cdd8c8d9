package ru.telvolin.support_chat

/**
 * Suspendable block that calls [OperatorTextMessageDao.deleteAllForSlave]
 * for the given user and slave identifiers.
 */
internal class SuspendFetchLambda(
    private val repository: OperatorTextMessageDao,
    private val userGuid: String,
    private val slaveId: String
) {
    /**
     * Removes every operator text message stored for this user and slave pair.
     */
    suspend operator fun invoke() {
        repository.deleteAllForSlave(userGuid, slaveId)
    }
}
