package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class AppealsViewModelFactory(
    private val chatSessionRepository: ChatSessionRepository,
    private val supportConfigHolder: SupportConfigHolder,
    private val chatMessageCache: ChatMessageCache,
    private val chatStatusHolder: ChatStatusHolder,
    private val analyticsTracker: AnalyticsTracker,
    private val dateFormatter: DateFormatter,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AppealsViewModel(
        chatSessionRepository, supportConfigHolder, chatMessageCache, chatStatusHolder, analyticsTracker, dateFormatter,
    ) as T
}
