/*
 * Builds the init screen's view model from five use cases and repositories held by this factory.
 * This lets a ViewModelProvider create it even though its constructor needs arguments.
 */
package ru.telvolin.paysdk.presentation.init

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.SessionInfoUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleInitRefillUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase

internal class SimpleInitViewModelFactory(
    private val simpleInitRefillUseCase: SimpleInitRefillUseCase,
    private val simpleServicesUseCase: SimpleServicesUseCase,
    private val sessionInfoUseCase: SessionInfoUseCase,
    private val shareDataRepository: ShareDataRepository,
    private val analyticsUseCase: AnalyticsUseCase
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check passes when the requested class is the implementation itself or any supertype
        // of it, such as ViewModel. So a request for a type it implements also gets this
        // implementation.
        if (modelClass.isAssignableFrom(SimpleInitFragmentViewModelImpl::class.java)) {
            return SimpleInitFragmentViewModelImpl(
                simpleInitRefillUseCase,
                simpleServicesUseCase,
                sessionInfoUseCase,
                shareDataRepository,
                analyticsUseCase
            ) as T
        } else {
            // Any class the implementation cannot be assigned to ends here, so the unchecked cast
            // above never gets an unrelated type.
            throw IllegalArgumentException("Unknown ViewModel Class")
        }
    }
}
