/*
 * Builds AutoPaymentFragmentViewModelImpl for a ViewModelProvider and passes it the four use cases
 * the factory was built with. A request for any other class fails.
 */
package ru.telvolin.paysdk.presentation.autopayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase

/**
 * Фабрика AutoPaymentFragmentViewModelImpl
 */
internal class AutoPaymentFragmentViewModelFactory(
    private val autoPaymentUseCase: AutoPaymentUseCase,
    private val autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : ViewModelProvider.Factory {
    /**
     * Создание AutoPaymentFragmentViewModel
     * @param modelClass класс создаваемой ViewModel
     * @return AutoPaymentFragmentViewModelImpl
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is the Impl or one of its supertypes, ViewModel
        // for example, so the unchecked cast to T holds.
        if (modelClass.isAssignableFrom(AutoPaymentFragmentViewModelImpl::class.java)) {
            // Each call creates a new instance; the provider decides whether an existing one is
            // reused.
            return AutoPaymentFragmentViewModelImpl(
                autoPaymentUseCase,
                autoPaymentRegisterUseCase,
                resultMessageUseCase,
                analyticsUseCase,
            ) as T
        } else {
            // Any class the Impl cannot be assigned to, such as an unrelated ViewModel, ends here
            // with IllegalArgumentException.
            throw IllegalArgumentException("Unknown ViewModel Class")
        }
    }
}
