/*
 * Builds the view model for the appeal screens from values held by the constructor: create ignores
 * the requested modelClass and returns a new ActionDispatcher built from the six stored
 * dependencies on every call, cast unchecked to T.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.support_chat.publicapi.interfaces.FaqUrlProvider

internal class AppealInfoViewModelFactory(

    private val productId: String,
    private val faqUrlProvider: FaqUrlProvider?,
    private val faqUrl: String,
    private val supportAppMetrica: AnalyticsTracker,
    private val loadSupportConfigUseCase: SupportConfigLoader,
    private val getSupportConfigUseCase: SupportConfigHolder,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ActionDispatcher(
            productId,
            faqUrlProvider,
            faqUrl,
            supportAppMetrica,
            loadSupportConfigUseCase,
            getSupportConfigUseCase,
        ) as T
    }
}
