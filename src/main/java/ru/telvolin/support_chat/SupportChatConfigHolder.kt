package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.HostSupportConfig

/**
 * The mapper is only a constructor parameter; no property keeps it.
 */
internal class SupportChatConfigHolder(
    val configRepository: ChatConfigSource,
    val hostSupportConfig: HostSupportConfig?,
    hostSupportConfigToSupportConfigMapper: HostSupportConfigToSupportConfigMapper,
    val completeConfigUseCase: CompleteConfigUseCase
)
