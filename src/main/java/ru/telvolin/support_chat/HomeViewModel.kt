package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.analytics.ChatMetricaEvent
import ru.telvolin.support_chat.publicapi.PhoneNumberItem

/**
 * The support home screen: loads the support config, offers each of its services (chat, FAQ,
 * appeals, calls) and the unread counters of chat and appeals.
 */
internal class HomeViewModel(
    val phones: List<PhoneNumberItem>,
    private val loadSupportConfigUseCase: SupportConfigLoader,
    val checkUnreadUseCase: CheckHomeUnreadMessagesCounterUseCase,
    val supportAppMetrica: AnalyticsTracker
) : ViewModel() {

    /** The services the config offers, in its order; null while the config loads. */
    val services = MutableStateFlow<List<ServiceType>?>(null)

    /** The last loaded counters (HomeUnreadMessages); null until a load succeeds. */
    val unreadCounter = MutableStateFlow<Any?>(null)

    init {
        viewModelScope.launch(block = ShowSupportScreenLambda(this))
        viewModelScope.launch {
            val config = loadSupportConfigUseCase.load(Unit)
            val offered = (config as? AppealResult.Success)?.value?.services().orEmpty()
                .mapNotNull { it.service }
                .filter { it in HOME_SERVICES }
            offered.forEach { service -> supportAppMetrica.track(showEvent(service)) }
            services.value = offered
            LoadDetailsUpdate(this@HomeViewModel)()
        }
    }

    fun onServiceTap(service: ServiceType) {
        supportAppMetrica.track(
            when (service) {
                ServiceType.CHAT -> ChatMetricaEvent.TapLaunchChat
                ServiceType.APPEALS -> ChatMetricaEvent.TapLaunchAppeals
                ServiceType.CALLS -> ChatMetricaEvent.TapLaunchCall
                else -> ChatMetricaEvent.TapLaunchFaq
            }
        )
    }

    fun onBackPressed() {
        supportAppMetrica.track(ChatMetricaEvent.HomeBackPressed)
    }

    private fun showEvent(service: ServiceType): ChatMetricaEvent = when (service) {
        ServiceType.CHAT -> ChatMetricaEvent.ShowChatService
        ServiceType.APPEALS -> ChatMetricaEvent.ShowAppealsService
        ServiceType.CALLS -> ChatMetricaEvent.ShowCallsService
        else -> ChatMetricaEvent.ShowFaqService
    }

    private companion object {
        // DASHBOARD has no screen of its own on the home list.
        val HOME_SERVICES = listOf(ServiceType.CHAT, ServiceType.SUPPORT, ServiceType.APPEALS, ServiceType.CALLS)
    }
}
