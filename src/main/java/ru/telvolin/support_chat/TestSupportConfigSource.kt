package ru.telvolin.support_chat

/**
 * Config source of the TEST product: the fixed config that [ChatConfigProvider] builds, without a
 * request to the config server.
 */
internal class TestSupportConfigSource(
    private val configProvider: ChatConfigProvider,
) : ValueProvider {

    override fun get(): SendResult = SuccessResult(configProvider.buildConfig())
}
