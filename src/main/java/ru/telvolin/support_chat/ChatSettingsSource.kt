package ru.telvolin.support_chat

/**
 * The chat settings: the loaded support config, the stored settings and the TEST product's
 * config.
 */
class ChatSettingsSource(
    val scenarioApi: ValueProvider,
    val rawScenarioRepository: ChatSettings2,
    val comparator: ChatConfigProvider,
    apiUrl: EmptyHolderC,
)
