package ru.telvolin.support_chat

internal class WebChatViewModelFactory(
    private val tokenHolder: TokenHolder,
    private val productId: String,
    private val userEventHolder: UserEventHolder?,
    private val chatUrlResolver: ChatUrlResolver,
    private val slaveId: String?,
    private val referrer: String?,
    private val experimentId: String?,
    private val downloadRepository: DownloadRepository,
)
