/*
 * Applies one ChatCallback, fixed at construction, to a WebChatViewModel. Some callbacks emit
 * commands on viewModel.events, others rewrite viewModel.stateFlow or signal closeFlow, and
 * LoadStarted is ignored. Ready asks the token provider with false while TokenRefreshRequired asks
 * with true.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.update

class ChatStateReducer(private val event: ChatCallback, private val viewModel: WebChatViewModel) {

    suspend fun reduce() {
        when (event) {
            is ChatCallback.Ready -> {
                val jwtToken = viewModel.tokenProvider.getToken(false)
                // productId fills both productType and requestType, slaveId becomes channelId, and
                // the theme is always LIGHT.
                val initParams = ChatInitParams(
                    jwtToken = jwtToken,
                    productType = viewModel.productId,
                    requestType = viewModel.productId,
                    environment = viewModel.settings.env(),
                    channelId = viewModel.slaveId,
                    referrer = viewModel.referrer,
                    theme = ChatTheme.LIGHT,
                    experimentId = viewModel.experimentId,
                )
                viewModel.events.emit(initParams)
            }

            is ChatCallback.LoadFinished -> {
                // Replaces whatever state was current with a ReadyState whose URL is the host plus
                // "/chat-shell", with the subtitle reset to hidden and untitled.
                viewModel.stateFlow.update {
                    ChatState.ReadyState(
                        chatUrl = "https://${viewModel.settings.host()}/chat-shell",
                        subtitleState = SubtitleState(title = "", isVisible = false, hasTitle = false),
                    )
                }
                // Sent only after the ready state is set, and only when both hostData and
                // messageFromHost are non-null.
                viewModel.hostData?.messageFromHost?.let { message ->
                    viewModel.events.emit(
                        ChatCommand.SendMessageFromHost(message)
                    )
                }
            }

            is ChatCallback.LoadStarted -> Unit

            is ChatCallback.TokenRefreshRequired -> {
                val newToken = viewModel.tokenProvider.getToken(true)
                viewModel.events.emit(ChatCommand.RefreshToken(newToken))
            }

            is ChatCallback.CloseRequested -> {
                viewModel.closeFlow.emit(ChatCloseEvent)
            }

            is ChatCallback.TitleChanged -> {
                val subtitleState = SubtitleState(
                    title = event.title,
                    isVisible = event.isVisible,
                    hasTitle = true,
                )
                // Only PendingState and ReadyState carry a subtitle; any other state stays as it
                // is, so the title is dropped.
                viewModel.stateFlow.value = when (val current = viewModel.stateFlow.value) {
                    is ChatState.PendingState -> current.copy(subtitleState = subtitleState)
                    is ChatState.ReadyState -> current.copy(subtitleState = subtitleState)
                    else -> current
                }
            }

            is ChatCallback.TitleHidden -> {
                val subtitleState = SubtitleState(title = "", isVisible = false, hasTitle = false)
                // Same rule as TitleChanged: other states ignore the reset.
                viewModel.stateFlow.value = when (val current = viewModel.stateFlow.value) {
                    is ChatState.PendingState -> current.copy(subtitleState = subtitleState)
                    is ChatState.ReadyState -> current.copy(subtitleState = subtitleState)
                    else -> current
                }
            }
        }
    }
}
