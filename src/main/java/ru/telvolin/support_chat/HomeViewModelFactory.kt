package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.support_chat.publicapi.PhoneNumberItem

/**
 * Factory to create instances of [HomeViewModel].
 */
internal class HomeViewModelFactory(
    private val phones: List<PhoneNumberItem>,
    private val loadSupportConfigUseCase: SupportConfigLoader,
    private val checkUnreadUseCase: CheckHomeUnreadMessagesCounterUseCase,
    private val supportAppMetrica: AnalyticsTracker
) : ViewModelProvider.Factory {

    override fun <V : ViewModel> create(modelClass: Class<V>): V {
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HomeViewModel(phones, loadSupportConfigUseCase, checkUnreadUseCase, supportAppMetrica) as V
        }
        error("Wrong view model class: $modelClass")
    }
}
