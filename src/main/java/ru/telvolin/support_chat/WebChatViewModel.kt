package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** What the web chat screen does: retry the page or pass on the device theme. */
internal sealed interface WebChatAction
internal object RetryAction : WebChatAction
internal data class SetDarkThemeAction(val isDarkTheme: Boolean) : WebChatAction

/** One-off events of the web chat screen. */
internal sealed interface ChatScreenEvent {
    /** The screen is to close. */
    object Close : ChatScreenEvent
}

/**
 * The web chat: loads the chat page of the chat host, answers the page's events (init, token,
 * subtitle, close) with commands that the fragment hands to [WebChatBridge], and sends the host
 * app's message once the chat is ready.
 */
class WebChatViewModel internal constructor(
    private val tokenHolder: TokenHolder,
    private val productId: String,
    private val userEventHolder: UserEventHolder?,
    private val chatUrlResolver: ChatUrlResolver,
    private val slaveId: String?,
    private val referrer: String?,
    private val experimentId: String?,
    private val downloadRepository: DownloadRepository,
) : ViewModel() {

    /** The web chat's screen state: the page loads (Content) under the loader until the chat is Ready. */
    internal sealed interface ChatUiState {
        object Loading : ChatUiState
        data class Content(val chatUrl: String, val subtitle: SubtitleState) : ChatUiState
        data class Ready(val chatUrl: String, val subtitle: SubtitleState) : ChatUiState
    }

    private val chatUrl = "https://${chatUrlResolver.host}/chat-shell"

    private val mutableState = MutableStateFlow<ChatUiState>(ChatUiState.Content(chatUrl, HIDDEN_SUBTITLE))
    internal val state: StateFlow<ChatUiState> = mutableState

    private val mutableEvents = MutableSharedFlow<ChatScreenEvent>(extraBufferCapacity = 1)
    internal val events: SharedFlow<ChatScreenEvent> = mutableEvents

    private val mutableCommands = MutableSharedFlow<ChatObserver>(extraBufferCapacity = 20)

    /** The commands for the page; the fragment sends each through the bridge. */
    internal val commands: SharedFlow<ChatObserver> = mutableCommands

    internal fun onAction(action: WebChatAction) {
        when (action) {
            // Only a light theme is known to the page.
            is SetDarkThemeAction -> Unit
            RetryAction -> mutableState.value = ChatUiState.Content(chatUrl, HIDDEN_SUBTITLE)
        }
    }

    /** An event of the page, from the bridge or the web view. */
    internal fun onEvent(event: WebEvent) {
        when (event) {
            WebEvent.WebReadyEvent -> viewModelScope.launch {
                val token = withContext(Dispatchers.IO) { tokenHolder.getToken(false) }
                mutableCommands.emit(
                    InitChat(token, productId, productId, chatUrlResolver.environmentName, slaveId, null, referrer, null, ChatTheme.LIGHT, null, experimentId)
                )
            }
            WebEvent.ChatReadyEvent -> {
                mutableState.value = ChatUiState.Ready(chatUrl, subtitle())
                userEventHolder?.message?.let { mutableCommands.tryEmit(MessageFromHostApp(it)) }
                userEventHolder?.message = null
            }
            WebEvent.AuthRequiredEvent -> viewModelScope.launch {
                val token = withContext(Dispatchers.IO) { tokenHolder.getToken(true) }
                mutableCommands.emit(TokenRefreshedCommand(token))
            }
            WebEvent.CloseChatEvent -> mutableEvents.tryEmit(ChatScreenEvent.Close)
            is WebEvent.SetHeaderSubtitleEvent -> setSubtitle(SubtitleState(event.text, true, event.isAnimated))
            WebEvent.ClearHeaderSubtitleEvent -> setSubtitle(HIDDEN_SUBTITLE)
            is WebEvent.ErrorEvent -> mutableState.value = ChatUiState.Loading
        }
    }

    /** Back goes to the page while the chat is ready; otherwise the screen closes. */
    internal fun onBackPressed() {
        if (mutableState.value is ChatUiState.Ready) {
            mutableCommands.tryEmit(NavBackCommand)
        } else {
            mutableEvents.tryEmit(ChatScreenEvent.Close)
        }
    }

    private fun subtitle(): SubtitleState = when (val current = mutableState.value) {
        is ChatUiState.Content -> current.subtitle
        is ChatUiState.Ready -> current.subtitle
        ChatUiState.Loading -> HIDDEN_SUBTITLE
    }

    private fun setSubtitle(subtitle: SubtitleState) {
        mutableState.value = when (val current = mutableState.value) {
            is ChatUiState.Content -> current.copy(subtitle = subtitle)
            is ChatUiState.Ready -> current.copy(subtitle = subtitle)
            ChatUiState.Loading -> current
        }
    }

    private companion object {
        val HIDDEN_SUBTITLE = SubtitleState("", false, false)
    }
}
