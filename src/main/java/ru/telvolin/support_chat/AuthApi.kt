package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

/**
 * What the chat's Auth call is made with: the image cache, the user and the optional slave
 * account.
 */
internal class AuthApi(
    val imageCache: ImageCacheUseCase,
    val userId: UserId,
    val slaveId: String?,
)
