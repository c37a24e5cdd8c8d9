/*
 * Declares the step that starts a payment process with an explicit session id header and payment
 * data, returning the process info asynchronously.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessDomainModel
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessInfo

interface PaymentProcessUseCase {
    fun startPaymentProcess(
        sessionIdHeader: String,
        paymentProcessDomainModel: PaymentProcessDomainModel
    ): Single<PaymentProcessInfo>
}
