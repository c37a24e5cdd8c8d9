/*
 * Holds a ChatRepository so it can be passed around inside the module.
 */
package ru.telvolin.support_chat

internal class ChatRepositoryHolder2(val chatRepository: ChatRepository)
