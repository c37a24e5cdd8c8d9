/*
 * Keeps the host screen state and shuts the SDK down. At construction it records the current SDK
 * instance id, then starts chat setup in viewModelScope or publishes the requested initial screen
 * item. When the model is cleared it exits the chat, stops network monitoring, and clears SDK
 * dependencies only if that recorded id is still current.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.telvolin.support_chat.publicapi.SupportSdk
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.interfaces.InitialScreenItem

internal class HostViewModel(
    private val exitChatUseCase: ExitChatUseCase,
    internal val loadSupportConfigUseCase: SupportConfigLoader,
    private val logger: ChatLogger?,
    private val connectionStateMonitor: NetworkStateMonitor,
    initialScreenItem: InitialScreenItem?
) : ViewModel() {

    private val instanceId = SupportSdk.instanceId

    internal val mutableState = MutableStateFlow<HostScreenState>(InitialChatState)
    internal val state: StateFlow<HostScreenState> = mutableState.asStateFlow()

    init {
        logger?.apply { d(message = "ChatSDK version: 3.27.0") }
        if (initialScreenItem == InitialScreenItem.Chat) {
            viewModelScope.launch(block = InitChatCoroutine(viewModel = this))
        } else {
            // Any item other than Chat, including null, becomes the state directly.
            mutableState.update { ChatItemState(item = initialScreenItem) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled once the model is cleared, so shutdown runs in GlobalScope;
        // Main.immediate starts it at once when this runs on the main thread.
        GlobalScope.launch(context = Dispatchers.Main.immediate) {
            stopChat()
        }
    }

    private suspend fun stopChat() {
        exitChatUseCase.execute(Unit)
        logger?.d(message = "HostViewModel::stopChat", tag = "HostViewModel")
        connectionStateMonitor.unregister()
        // Only drop the SDK dependencies if no newer SDK instance has replaced ours
        if (instanceId == SupportSdk.instanceId) {
            SupportSdk.clearDependencies()
        }
    }

}
