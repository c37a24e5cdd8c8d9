/*
 * Saves one ChatMessageModel twice, first through the text message DAO delegate and then through
 * the repository, and returns the repository's result.
 */
package ru.telvolin.support_chat

internal class ChatSetupLambda(
  private val repository: ChatRepository,
  private val payload: ChatMessageModel,
) {
  suspend operator fun invoke(): Any? {
    repository.clientTextMessageDaoDelegate.saveMessage(payload)
    return repository.saveMessage(payload)
  }
}
