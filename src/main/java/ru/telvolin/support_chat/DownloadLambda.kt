/*
 * Holds a download request and a message, handing both to the DAO's process on run.
 */
package ru.telvolin.support_chat

class DownloadLambda(
    private val repository: OperatorFileMessageDao,
    private val request: DownloadRequest,
    private val callback: CommonMessage
) {
    suspend fun run() {
        repository.process(request, callback)
    }
}
