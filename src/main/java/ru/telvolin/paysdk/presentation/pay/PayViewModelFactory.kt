/*
 * Supplies ViewModelProvider with the payment screen's view model. The factory receives its eight
 * dependencies once, in its constructor, and passes them into each PayFragmentViewModelImpl it
 * creates. Any other requested class is refused with an exception.
 */
package ru.telvolin.paysdk.presentation.pay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentUseCase
import ru.telvolin.paysdk.domain.usecase.InvoiceCreateUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentProcessUseCase
import ru.telvolin.paysdk.domain.usecase.ServiceParamsUseCase
import ru.telvolin.paysdk.domain.usecase.SimplePaymentMethodsUseCase
import ru.telvolin.paysdk.presentation.pay.usecase.PaymentScenarioUseCase

internal class PayViewModelFactory(
    private val simplePaymentMethodsUseCase: SimplePaymentMethodsUseCase,
    private val paymentProcessUseCase: PaymentProcessUseCase,
    private val serviceParamsUseCase: ServiceParamsUseCase,
    private val autoPaymentUseCase: AutoPaymentUseCase,
    private val shareDataRepository: ShareDataRepository,
    private val paymentScenarioUseCase: PaymentScenarioUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val invoiceCreateUseCase: InvoiceCreateUseCase,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts any supertype of PayFragmentViewModelImpl, such as
        // ViewModel itself, and returns the implementation in that case too.
        if (modelClass.isAssignableFrom(PayFragmentViewModelImpl::class.java)) {
            // The cast cannot fail at runtime, because the check above guarantees that T is
            // PayFragmentViewModelImpl or one of its supertypes.
            @Suppress("UNCHECKED_CAST")
            return PayFragmentViewModelImpl(
                simplePaymentMethodsUseCase,
                paymentProcessUseCase,
                serviceParamsUseCase,
                autoPaymentUseCase,
                shareDataRepository,
                paymentScenarioUseCase,
                analyticsUseCase,
                invoiceCreateUseCase,
            ) as T
        }

        // Reached for every class that is not PayFragmentViewModelImpl or one of its supertypes,
        // so asking this factory for an unrelated view model fails here.
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
