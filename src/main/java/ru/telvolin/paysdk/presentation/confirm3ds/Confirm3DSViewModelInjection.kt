/*
 * Wires the three use cases into a Confirm3DSViewModelFactory for the confirmation screen. Each
 * call builds a new factory around whatever instances the caller passes in.
 */
package ru.telvolin.paysdk.presentation.confirm3ds

import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentConfirmUseCase

internal object Confirm3DSViewModelInjection {

    fun provideConfirm3DSViewModelFactory(
        paymentConfirmUseCase: PaymentConfirmUseCase,
        autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
        analyticsUseCase: AnalyticsUseCase
    ): Confirm3DSViewModelFactory {
        return Confirm3DSViewModelFactory(
            paymentConfirmUseCase,
            autoPaymentRegisterUseCase,
            analyticsUseCase
        )
    }
}
