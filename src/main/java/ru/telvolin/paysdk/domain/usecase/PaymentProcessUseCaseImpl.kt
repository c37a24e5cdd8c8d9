/*
 * Starts a payment process through the core repository and passes the session id header exactly as
 * given instead of reading it from shared data. Subscribing clears the shared error first, and a
 * failure stores its payment error before it reaches the subscriber, so the shared error always
 * belongs to the latest attempt.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessDomainModel
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessInfo
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorEx

class PaymentProcessUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : PaymentProcessUseCase {

    override fun startPaymentProcess(
        sessionIdHeader: String,
        paymentProcessDomainModel: PaymentProcessDomainModel
    ): Single<PaymentProcessInfo> =
        paySdkCoreRepository.paymentProcess(sessionIdHeader, paymentProcessDomainModel)
            .doOnSubscribe {
                shareDataRepository.cleanError()
            }
            .paySdkDoOnErrorEx {
                shareDataRepository.setError(it.payError)
            }
            .map {
                it
            }
}
