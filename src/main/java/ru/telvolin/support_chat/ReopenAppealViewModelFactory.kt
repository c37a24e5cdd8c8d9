package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ReopenAppealViewModelFactory(
    private val appealUseCase: AppealUseCase,
    private val supportAppMetrica: AnalyticsTracker,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReopenAppealViewModel(appealUseCase, supportAppMetrica) as T
    }
}
