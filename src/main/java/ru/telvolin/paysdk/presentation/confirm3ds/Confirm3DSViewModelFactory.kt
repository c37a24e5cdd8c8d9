/*
 * Builds the 3-D Secure confirmation view model for ViewModelProvider, passing in the three use
 * cases it holds. Only classes for which isAssignableFrom accepts the implementation class are
 * served; any other request throws.
 */
package ru.telvolin.paysdk.presentation.confirm3ds

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentConfirmUseCase

internal class Confirm3DSViewModelFactory(
    private val paymentConfirmUseCase: PaymentConfirmUseCase,
    private val autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel or the interface's
        // class yields the implementation.
        if (modelClass.isAssignableFrom(Confirm3DSFragmentViewModelImpl::class.java)) {
            return Confirm3DSFragmentViewModelImpl(
                paymentConfirmUseCase,
                autoPaymentRegisterUseCase,
                analyticsUseCase
            ) as T
        }
        // Fails fast for any other class instead of returning an unrelated view model.
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
