package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

/**
 * What the chat's UnreadCount call is made with: the image cache, the user, the optional slave
 * account and the appeal the chat is open for.
 */
internal class UnreadCountApi(
    val imageCache: ImageCacheUseCase,
    val userId: UserId,
    val slaveId: String?,
    val appealIdWrapper: AppealIdWrapper,
)
