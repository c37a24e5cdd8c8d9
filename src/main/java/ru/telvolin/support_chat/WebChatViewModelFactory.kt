package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class WebChatViewModelFactory(
    private val tokenHolder: TokenHolder,
    private val productId: String,
    private val userEventHolder: UserEventHolder?,
    private val chatUrlResolver: ChatUrlResolver,
    private val slaveId: String?,
    private val referrer: String?,
    private val experimentId: String?,
    private val downloadRepository: DownloadRepository,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WebChatViewModel(
        tokenHolder, productId, userEventHolder, chatUrlResolver, slaveId, referrer, experimentId, downloadRepository,
    ) as T
}
