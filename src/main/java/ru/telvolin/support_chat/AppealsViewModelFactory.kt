package ru.telvolin.support_chat

internal class AppealsViewModelFactory(
    private val chatSessionRepository: ChatSessionRepository,
    private val supportConfigHolder: SupportConfigHolder,
    private val chatMessageCache: ChatMessageCache,
    private val chatStatusHolder: ChatStatusHolder,
    private val analyticsTracker: AnalyticsTracker,
    private val dateFormatter: DateFormatter2,
)
