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
) {
    private val hostConfig: ChatStatusResponse? =
        hostSupportConfig?.let { hostSupportConfigToSupportConfigMapper.toSupportConfig(it) }

    /**
     * Puts the host's config in force, or the default one when the host gives none, so the
     * screens have a config before the first load.
     */
    suspend fun applyDefaultConfig() {
        completeConfigUseCase(CompleteConfigRequest(hostConfig ?: configRepository.defaultConfigProvider.getConfig()))
    }
}
