/*
 * Hands the file message and its common message to the DAO together in one
 * insertClientFileAndCommonTx call.
 */
package ru.telvolin.support_chat

class ProcessEventAction(private val processor: ClientFileMessageDao, private val event: ClientFileMessage, private val state: CommonMessage) {

    suspend fun run() {
        processor.insertClientFileAndCommonTx(event, state)
    }
}
