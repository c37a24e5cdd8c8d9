/*
 * Gives callers a single place to build the payment screen's view-model factory from its eight
 * dependencies. The object keeps no state of its own and passes the use cases and the repository
 * straight to the PayViewModelFactory constructor.
 */
package ru.telvolin.paysdk.presentation.pay

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentUseCase
import ru.telvolin.paysdk.domain.usecase.InvoiceCreateUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentProcessUseCase
import ru.telvolin.paysdk.domain.usecase.ServiceParamsUseCase
import ru.telvolin.paysdk.domain.usecase.SimplePaymentMethodsUseCase
import ru.telvolin.paysdk.presentation.pay.usecase.PaymentScenarioUseCase

/**
 * Injection for PayViewModel
 *
 */
internal object PayViewModelInjection {

    /**
     * Each call creates a new factory, and nothing is cached between calls. Two calls with the
     * same arguments therefore return two separate factory instances.
     */
    fun providePayViewModelFactory(
        simplePaymentMethodsUseCase: SimplePaymentMethodsUseCase,
        paymentProcessUseCase: PaymentProcessUseCase,
        serviceParamsUseCase: ServiceParamsUseCase,
        autoPaymentUseCase: AutoPaymentUseCase,
        shareDataRepository: ShareDataRepository,
        paymentScenarioUseCase: PaymentScenarioUseCase,
        analyticsUseCase: AnalyticsUseCase,
        invoiceCreateUseCase: InvoiceCreateUseCase,
    ): PayViewModelFactory {
        // The arguments are passed by position in the same order as the factory's constructor
        // parameters, so the parameter lists of this method and of the constructor must be kept
        // aligned.
        return PayViewModelFactory(
            simplePaymentMethodsUseCase,
            paymentProcessUseCase,
            serviceParamsUseCase,
            autoPaymentUseCase,
            shareDataRepository,
            paymentScenarioUseCase,
            analyticsUseCase,
            invoiceCreateUseCase,
        )
    }
}
