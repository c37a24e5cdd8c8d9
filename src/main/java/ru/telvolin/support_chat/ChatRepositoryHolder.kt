/*
 * Wraps a ChatRepository in a single read-only property.
 */
package ru.telvolin.support_chat

internal class ChatRepositoryHolder(
  public val chatRepository: ChatRepository,
)
