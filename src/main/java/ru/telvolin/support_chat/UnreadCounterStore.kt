package ru.telvolin.support_chat

/**
 * The unread counters of the home screen (chat and appeals), kept for the session.
 */
class UnreadCounterStore {

    /** The last counters saved; null until the chat or the appeals report theirs. */
    @Volatile
    var counters: HomeUnreadMessages? = null

    /** The saved counters; an error while none are saved. */
    fun loadUnreadCounters(): SendResult =
        counters?.let { SuccessResult2(it) } ?: ErrorResult(AppealError(null))
}
