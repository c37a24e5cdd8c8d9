package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.publicapi.interfaces.FaqUrlProvider
import ru_telvolin.chat_domain.R

/**
 * The FAQ screen's view model: the page to show (the host's FaqUrlProvider for the product, else
 * the configured FAQ url) and the actions of its web view and back button.
 */
class ActionDispatcher(
    productId: String,
    faqUrlProvider: FaqUrlProvider?,
    faqUrl: String,
    val analytics: AnalyticsTracker,
    private val loadSupportConfigUseCase: SupportConfigLoader,
    private val getSupportConfigUseCase: SupportConfigHolder,
) : ViewModel() {

    val url: String = faqUrlProvider?.url(productId) ?: faqUrl

    /** The shown web view, from its creation (NavigationHandler) to its disposal (DefaultActionHandler). */
    var webViewHolder: WebViewHolder? = null

    /** The label that replaces the page once it failed to load. */
    var label: Int? = null

    val stateFlow = MutableStateFlow<FaqUiState>(PageUiState(url))

    /** Links and requests the fragment carries out: TelUrl, WebUrl, ChatOpenRequest, MessageEvent2Var. */
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 8)

    val backEvents = MutableSharedFlow<BackPressedSignal>(extraBufferCapacity = 1)

    fun dispatch(action: ActionHandler) {
        when (action) {
            is NavigationHandler -> webViewHolder = action.navigator
            DefaultActionHandler.INSTANCE -> webViewHolder = null
            BackPressedAction -> viewModelScope.launch { FaqBackPressedLambda(this@ActionDispatcher)() }
            WebLoadError -> {
                label = R.string.chat_sdk_faq_load_error
                viewModelScope.launch { DelayedStateUpdate(this@ActionDispatcher)() }
            }
            else -> events.tryEmit(action)
        }
    }
}
