package ru.telvolin.support_chat

internal class ChatScreenModel(
    private val chatTextRepository: ChatTextRepository,
    private val chatMessageStore: ChatMessageStore,
    private val chatAppealMapper: ChatAppealMapper,
    private val loadSupportConfigUseCase: SupportConfigLoader,
    private val getSupportConfigUseCase: SupportConfigHolder,
    private val chatStateStore: ChatStateStore,
    private val chatEventPublisher: ChatEventPublisher,
    private val analyticsTracker: AnalyticsTracker,
    private val networkStateMonitor: NetworkStateMonitor,
)
