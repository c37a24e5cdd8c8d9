package ru.telvolin.support_chat

/**
 * The support config of the session. invoke() loads it through the config source (the config
 * server, or the test source for the TEST product); the config that CompleteConfigUseCase
 * completes is kept in [serviceRegistry] for the screens to read.
 */
class ChatConfigSource(private val source: ValueProvider) {

    /** Config in force until one is loaded, and when loading fails. */
    val defaultConfigProvider = DefaultConfig

    /** Services of the current config. */
    @Volatile
    var serviceRegistry: ChatStatusResponse = DefaultConfig.getConfig()

    suspend operator fun invoke(): AppealResult<ChatStatusResponse> =
        when (val result = source.get() as SendResult) {
            is ErrorResult -> AppealResult.Error(result.error)
            else -> AppealResult.Success(result.getOrNull() as ChatStatusResponse)
        }

    /** Every service, with sending messages and files turned on. */
    object DefaultConfig {
        fun getConfig(): ChatStatusResponse = ChatStatusResponse(
            ServiceType.entries.map { service ->
                ServiceWithGroup(
                    service,
                    FeatureGroup(
                        listOf(
                            ChatItemUpdate(ServiceFeature.SEND_MESSAGE, true, null),
                            ChatItemUpdate(ServiceFeature.SEND_FILE, true, null),
                        )
                    )
                )
            }
        )
    }
}
