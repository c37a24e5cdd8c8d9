/*
 * Sends a long text as several messages. It cuts the text into chunks, emits a settings event, and
 * logs a split metric only when there is more than one chunk. It then routes each chunk in order,
 * logging any failure without stopping and pausing after every chunk.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent
import ru.telvolin.support_chat.publicapi.Event

class SplitTextSendUseCase(
    val vm: ChatViewModel,
    val text: String,
    val isCompact: Boolean,
    val event: Event?
) {
    suspend fun send() {
        // Split the text into chunks of at most 500 characters, breaking after the last space where possible
        val parts = buildList {
            var remaining = text
            while (remaining.length > 500) {
                val cut = remaining.substring(0, 500).lastIndexOf(' ')
                // The space stays at the end of the chunk, so a space at index 480 gives a
                // 481-character chunk, while 1200 characters with no spaces give 500, 500 and 200.
                val at = if (cut == -1) 500 else cut + 1
                add(remaining.substring(0, at))
                remaining = remaining.substring(at)
            }
            // The remainder is always added, so empty text still yields one empty chunk.
            add(remaining)
        }
        // The quote is read once here, so every chunk carries the same quote.
        val quoteAtStart = vm.quotedMessage.value
        vm.events.tryEmit(DefaultSettingsKeyB.INSTANCE)
        if (parts.size > 1) {
            vm.analyticsTracker.track(
                ChatMetricaEvent.SplitTextMessageSuccess(vm.interactionId.value, vm.chatSessionId)
            )
        }
        for (part in parts) {
            val result = vm.urlRouter.route(
                SendTextRequest(
                    text = part,
                    isCompact = isCompact,
                    sourceEvent = event,
                    quote = quoteAtStart
                )
            )
            if (result is ErrorResult) {
                vm.analyticsTracker.track(
                    ChatMetricaEvent.SendMessageFailure(
                        error = result.error.message.toString(),
                        interactionId = vm.interactionId.value,
                        chatSessionId = vm.chatSessionId
                    )
                )
            }
            vm.delayBetweenChunks()
        }
    }
}
