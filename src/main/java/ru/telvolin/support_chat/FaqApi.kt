package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

/**
 * What the chat's Faq call is made with: the image cache, the user and the optional slave
 * account.
 */
internal class FaqApi(
    val imageCache: ImageCacheUseCase,
    val userId: UserId,
    val slaveId: String?,
)
