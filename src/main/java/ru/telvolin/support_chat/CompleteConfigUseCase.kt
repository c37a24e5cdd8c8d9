package ru.telvolin.support_chat

/**
 * Puts a loaded, host-given or default config in force: ChatConfigSource keeps it for the
 * screens, and it is returned as it came.
 */
class CompleteConfigUseCase(private val configSource: ChatConfigSource) {
    operator fun invoke(request: CompleteConfigRequest): ChatStatusResponse {
        configSource.serviceRegistry = request.config
        return request.config
    }
}

/** The config that CompleteConfigUseCase puts in force. */
data class CompleteConfigRequest(val config: ChatStatusResponse)
