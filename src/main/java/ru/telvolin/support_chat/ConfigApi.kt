package ru.telvolin.support_chat

/**
 * What the chat's config call is made with: the image cache.
 */
internal class ConfigApi(val imageCache: ImageCacheUseCase)
