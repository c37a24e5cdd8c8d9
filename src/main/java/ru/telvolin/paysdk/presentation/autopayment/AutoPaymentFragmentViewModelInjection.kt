/*
 * Builds the factory for the auto-payment view model, passing the four use cases through unchanged
 * in the order the factory takes them.
 */
package ru.telvolin.paysdk.presentation.autopayment

import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase

internal object AutoPaymentFragmentViewModelInjection {

    /**
     * Each call returns a new factory; nothing is cached here.
     */
    fun provideAutoPaymentFragmentViewModelFactory(
        autoPaymentUseCase: AutoPaymentUseCase,
        autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
        resultMessageUseCase: ResultMessageUseCase,
        analyticsUseCase: AnalyticsUseCase,
    ): AutoPaymentFragmentViewModelFactory {
        return AutoPaymentFragmentViewModelFactory(
            autoPaymentUseCase,
            autoPaymentRegisterUseCase,
            resultMessageUseCase,
            analyticsUseCase
        )
    }
}
