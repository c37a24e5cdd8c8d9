package ru.telvolin.support_chat

/**
 * The chat's remote data, read through [apiWrapper].
 */
internal class ChatRemoteRepository(
    val apiWrapper: ChatNetworkWrapper,
    val utils: EmptyHolderC,
)
