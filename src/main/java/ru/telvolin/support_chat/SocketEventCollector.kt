/*
 * Turns socket and incorrect-message events into analytics, mapping each listed ChatPatchError
 * subtype to its own ChatMetricaEvent and sending it through the view model's analyticsTracker.
 * Every event carries chatSessionId, and most also carry interactionId.value. Both are read from
 * the view model when the event arrives, so they reflect its state at that moment rather than at
 * construction.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/**
 * Holds the whole view model and reads its tracker and IDs on every emit instead of copying them
 * once.
 */
internal class SocketEventCollector(private val viewModel: ChatViewModel) : FlowCollector<ChatPatchError> {
    override suspend fun emit(value: ChatPatchError) {
        // Argument order differs by event: the file events put interactionId before chatSessionId,
        // while the disconnect, close and incorrect-message events put chatSessionId first.
        when (value) {
            is SocketFileSent -> {
                // The success event reports only the fileId, while the failure branch below
                // reports the error instead.
                viewModel.analyticsTracker.track(
                    ChatMetricaEvent.SendFileSocketSuccess(
                        value.fileId,
                        viewModel.interactionId.value,
                        viewModel.chatSessionId
                    )
                )
            }

            is SocketFileFailed -> {
                viewModel.analyticsTracker.track(
                    ChatMetricaEvent.SendFileSocketFailure(
                        value.error,
                        viewModel.interactionId.value,
                        viewModel.chatSessionId
                    )
                )
            }

            // SocketCreating is matched by equality rather than type, and it is tracked without an
            // interactionId, as are SocketOpenedEvent and SocketConnectionFailure.
            SocketCreating -> {
                viewModel.analyticsTracker.track(ChatMetricaEvent.TryToCreateSocket(viewModel.chatSessionId))
            }

            is SocketOpenedEvent -> viewModel.analyticsTracker.track(
                ChatMetricaEvent.SocketOpened(
                    viewModel.chatSessionId,
                    value.response
                )
            )

            is SocketConnectionFailure -> viewModel.analyticsTracker.track(
                ChatMetricaEvent.SocketConnectionFailure(
                    viewModel.chatSessionId,
                    value.responseCode,
                    value.errorMessage
                )
            )

            is SocketDisconnectedEvent -> viewModel.analyticsTracker.track(
                ChatMetricaEvent.SocketDisconnected(
                    viewModel.chatSessionId,
                    value.code,
                    value.reason,
                    viewModel.interactionId.value
                )
            )

            is SocketClosedEvent -> viewModel.analyticsTracker.track(
                ChatMetricaEvent.SocketClosedNormally(
                    viewModel.chatSessionId,
                    value.reason,
                    viewModel.interactionId.value
                )
            )

            is IncorrectPushEvent -> viewModel.analyticsTracker.track(
                ChatMetricaEvent.IncorrectPushMessage(
                    viewModel.chatSessionId,
                    viewModel.interactionId.value,
                    value.message,
                    value.error,
                    value.details
                )
            )

            is IncorrectUpdateEvent -> viewModel.analyticsTracker.track(
                ChatMetricaEvent.IncorrectUpdateMessage(
                    viewModel.chatSessionId,
                    viewModel.interactionId.value,
                    value.message,
                    value.error,
                    value.details
                )
            )

            is IncorrectPatchMessage -> viewModel.analyticsTracker.track(
                ChatMetricaEvent.IncorrectPatchMessage(
                    viewModel.chatSessionId,
                    viewModel.interactionId.value,
                    value.message,
                    value.error,
                    value.details
                )
            )
        }
    }
}
