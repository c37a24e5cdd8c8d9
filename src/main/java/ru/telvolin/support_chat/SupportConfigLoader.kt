/*
 * Produces the chat configuration. A host-supplied config wins; otherwise the config is fetched on
 * the IO dispatcher, and a failed fetch falls back to the default config.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.support_chat.publicapi.HostSupportConfig

class SupportConfigLoader(
    private val configRepository: ChatConfigSource,
    private val hostSupportConfig: HostSupportConfig?,
    private val hostSupportConfigToSupportConfigMapper: HostSupportConfigToSupportConfigMapper,
    private val completeConfigUseCase: CompleteConfigUseCase
) {

    suspend fun load(params: Unit): AppealResult<ChatStatusResponse> {
        if (hostSupportConfig != null) {
            val supportConfig = hostSupportConfigToSupportConfigMapper.toSupportConfig(hostSupportConfig)
            // The host config skips the repository entirely.
            return AppealResult.Success(completeConfigUseCase(CompleteConfigRequest(supportConfig)))
        }

        val chatConfigRequest = withContext(Dispatchers.IO) { configRepository() }

        if (chatConfigRequest is AppealResult.Success) {
            // A fetched config is completed, but the result of this call is discarded and the
            // fetched result is returned unchanged.
            completeConfigUseCase(CompleteConfigRequest(chatConfigRequest.value))
        }
        // Anything but an error, success included, is returned as is.
        if (chatConfigRequest !is AppealResult.Error) {
            return chatConfigRequest
        }

        // При ошибке загрузки используется конфиг по умолчанию
        val defaultConfig = configRepository.defaultConfigProvider.getConfig()
        // Like the host path, the fallback returns the completed config.
        return AppealResult.Success(completeConfigUseCase(CompleteConfigRequest(defaultConfig)))
    }
}
