package ru.telvolin.support_chat

/**
 * Passes one ChatRepository around as a single value.
 */
public class ChatRepositoryHolder(
  public val chatRepository: ChatRepository,
)
