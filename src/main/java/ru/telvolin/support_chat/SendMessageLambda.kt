/*
 * Handles a tap on a bot suggestion button. It records the tap in analytics, refreshes the network
 * state, then takes one of two paths. If the item carries a buttonItem, input is blocked, loading
 * starts and MicroButtonInfo is published. Otherwise the text is routed through urlRouter and the
 * outcome is tracked.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.update
import ru.telvolin.support_chat.analytics.ChatMetricaEvent
import ru.telvolin.support_chat.analytics.TransliteratedString

suspend fun ChatViewModel.sendMessage(item: BotButtonItem) {
    // The transliterated form is used only for the analytics event; the raw item text is what gets
    // routed or published.
    val message = TransliteratedString(item.text).toString()
    with(item) {
        analyticsTracker.track(
            ChatMetricaEvent.TapSuggest(
                text = message,
                chatSessionId = chatSessionId,
                interactionId = interactionId.value,
            )
        )
        quickReplyDeprecatedCall.runRepositoryTask(Unit)
        // The network state is refreshed before networkTypeFlow is read, so isOnline reflects the
        // current connection. Any type other than NO_INTERNET counts as online.
        refreshNetworkState()
        val isOnline = networkTypeFlow.value != NetworkType.NO_INTERNET
        when {
            // On this path nothing is routed, and no send success or failure event is tracked.
            buttonItem != null -> {
                uiState.update { BlockedInputUiState }
                isLoading.update { true }
                microButtonInfo.update { MicroButtonInfo(text = text, buttonItem = buttonItem) }
            }
            else -> {
                when (val result = urlRouter.route(
                    MessageRequest(
                        message = text,
                        isOnline = isOnline,
                        urlProcessingEvent = urlProcessingEvent
                    )
                )) {
                    is SuccessResult -> {
                        // The success event type depends on whether a quoted message is present
                        // when routing finishes.
                        when (quotedMessage.value) {
                            null ->
                                analyticsTracker.track(
                                    ChatMetricaEvent.SendMessageSuccess(
                                        chatSessionId = chatSessionId,
                                        interactionId = interactionId.value,
                                    )
                                )
                            else -> analyticsTracker.track(
                                ChatMetricaEvent.SendMessageSuccessWithQuote(
                                    chatSessionId = chatSessionId,
                                    interactionId = interactionId.value,
                                )
                            )
                        }
                    }
                    is ErrorResult -> {
                        analyticsTracker.track(
                            ChatMetricaEvent.SendMessageFailure(
                                error =
                                result.failure.message.toString(),
                                chatSessionId = chatSessionId,
                                interactionId = interactionId.value,
                            )
                        )
                    }
                }
            }
        }
    }
}
