/*
 * Finds the quote for request.chatId and loads chat history into chatRepository when the first
 * lookup misses. The first batch is sorted, filtered and stored through runOnIo, and then the
 * lookup is retried. After that, pages keyed by the text of the newest delivered message are
 * fetched and stored until no such message remains or a page fails.
 */
package ru.telvolin.support_chat

internal class QuotedHistoryLoader(
    @JvmField val historyRepository: HistoryRepository,
    @JvmField val findQuoteByIdUseCase: FindQuoteByIdUseCase,
    @JvmField val chatRepository: ChatRepository
) {

    suspend fun loadHistory(request: HistoryRequest): Message? {
        // 1. Пытаемся найти quote
        val quote = findQuoteByIdUseCase(QuoteRequest(request.chatId))
        if (quote != null) return quote

        // 2. Получаем историю чата
        val result = historyRepository.remote.loadMockHistory(request.chatId)
        // Any non-Success result ends the load with null before anything is stored.
        if (result !is AppealResult.Success) return null
        // Sorting comes before filtering because "last" below means last in OrderComparator order.
        val historyMessages = result.value.sortedWith(OrderComparator())
        // Сообщение с кнопками оставляем, только если оно последнее
        val messagesToRender = historyMessages.filterIndexed { index, message ->
            message !is BotButtons || index == historyMessages.lastIndex
        }
        for (el in messagesToRender) {
            // Kept messages go to chatRepository one at a time, in sorted order, before the quote
            // is retried.
            chatRepository.runOnIo(el)
        }

        // 3. Снова пытаемся найти quote
        val newQuote = findQuoteByIdUseCase(QuoteRequest(request.chatId)) ?: return null

        // 4. Находим последнее доставленное сообщение
        var messageText = result.value.filter {
            // Only these three types count; for example, of delivered messages at timestamps 5 and
            // 9, the text of the one at 9 becomes the paging key.
            it is ChatMessageModel || it is DocumentChatMessage || it is ChatMessage
        }.filter {
            when (it) {
                is ChatMessage -> it.deliveryStatus == DeliveryStatus.DELIVERED
                is ChatMessageModel -> it.status == DeliveryStatus.DELIVERED
                is DocumentChatMessage -> it.deliveryStatus == DeliveryStatus.DELIVERED
                else -> true
            }
        }.maxByOrNull { it.timestamp }?.text

        // 5. Подгружаем историю, пока находится последнее доставленное сообщение
        while (messageText != null) {
            val historyResult = historyRepository.remote.loadHistoryPage(messageText)
            if (historyResult is AppealResult.Success) {
                // 6. Обрабатываем полученную историю
                val sortedMessages = historyResult.value.sortedWith(SortComparator())
                val filteredMessages = sortedMessages.filterIndexed { index, message ->
                    message !is BotButtons || index == sortedMessages.lastIndex
                }
                for (el in filteredMessages) {
                    chatRepository.runOnIo(el)
                }

                // The next key comes from this page, so a page without delivered messages yields
                // null and ends the loop.
                messageText = historyResult.value.filter {
                    it is ChatMessageModel || it is DocumentChatMessage || it is ChatMessage
                }.filter {
                    when (it) {
                        is ChatMessage -> it.deliveryStatus == DeliveryStatus.DELIVERED
                        is ChatMessageModel -> it.status == DeliveryStatus.DELIVERED
                        is DocumentChatMessage -> it.deliveryStatus == DeliveryStatus.DELIVERED
                        else -> true
                    }
                }.maxByOrNull { it.timestamp }?.text
            } else if (historyResult is AppealResult.Error) {
                // A failed page stops paging, but the quote found earlier is still returned.
                messageText = null
            }
        }

        // 7. Возвращаем найденный quote
        return newQuote
    }
}
