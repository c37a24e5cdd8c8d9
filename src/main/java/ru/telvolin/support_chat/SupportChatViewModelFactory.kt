/*
 * Supplies HostViewModel instances to ViewModelProvider. It passes in the use cases, the optional
 * logger, the network monitor and the optional initial screen item that the factory holds.
 * Requests for any other class fail.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.InitialScreenItem

/**
 * Factory to create instances of [HostViewModel].
 */
internal class SupportChatViewModelFactory(
    private val exitChatUseCase: ExitChatUseCase,
    private val loadSupportConfigUseCase: SupportConfigLoader,
    private val logger: ChatLogger?,
    private val connectionStateMonitor: NetworkStateMonitor,
    private val initialScreenItem: InitialScreenItem?,
) : ViewModelProvider.Factory {

    override fun <V : ViewModel> create(modelClass: Class<V>): V {
        // This passes when modelClass is HostViewModel or one of its supertypes, such as ViewModel
        // itself, so the unchecked cast to V holds.
        if (modelClass.isAssignableFrom(HostViewModel::class.java)) {
            return HostViewModel(
                exitChatUseCase = exitChatUseCase,
                loadSupportConfigUseCase = loadSupportConfigUseCase,
                logger = logger,
                connectionStateMonitor = connectionStateMonitor,
                initialScreenItem = initialScreenItem,
            ) as V
        }
        // Any unrelated class ends here with an IllegalStateException that names it.
        error("Wrong view model class: $modelClass")
    }
}
