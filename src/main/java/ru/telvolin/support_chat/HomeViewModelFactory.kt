package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.PhoneNumberItem

internal class HomeViewModelFactory(
    private val phoneNumbers: List<PhoneNumberItem>,
    private val loadSupportConfigUseCase: SupportConfigLoader,
    private val checkHomeUnreadMessagesCounterUseCase: CheckHomeUnreadMessagesCounterUseCase,
    private val analyticsTracker: AnalyticsTracker,
)
