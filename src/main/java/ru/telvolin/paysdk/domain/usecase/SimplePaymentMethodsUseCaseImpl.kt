/*
 * Loads payment methods for a session and service, with the same shared-error clearing and
 * recording as the other use cases. It then turns the offered methods into entries of the
 * response's paymentTools list. For each response, SBP is appended before NEW_CARD, after any
 * tools already in the list. When paymentMethods is null, nothing is added.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorEx

internal class SimplePaymentMethodsUseCaseImpl(private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository) : SimplePaymentMethodsUseCase {
    override fun getPaymentMethods(sessionIdHeader: String, serviceId: String): Single<SimplePaymentMethods> =
            paySdkCoreRepository.getPaymentMethods(sessionIdHeader, serviceId)
            .doOnSubscribe {
                // Clears the error at subscription so a stale failure does not show during the new
                // load.
                shareDataRepository.cleanError()

            }
            .paySdkDoOnErrorEx { e ->
                shareDataRepository.setError(e.payError)
            }
            .map { e ->
                e.paymentMethods?.let {
                    // The SBP tool keeps the whole sbp object and copies its auto-payment and
                    // loyalty flags.
                    it.sbp?.let { sbp ->
                        e.paymentTools.add(
                            PaymentMethodTool(
                                cardType = PaymentMethodType.SBP,
                                sbp = sbp,
                                isAutoPaymentAvailable = sbp.isAutoPaymentAvailable,
                                isLoyaltyAvailable = sbp.isLoyaltyAvailable
                            )
                        )
                    }
                    // If both methods exist, the list gains SBP, then NEW_CARD.
                    it.card?.let {
                        e.paymentTools.add(
                            PaymentMethodTool(
                                cardType = PaymentMethodType.NEW_CARD,
                                isAutoPaymentAvailable = it.isAutoPaymentAvailable,
                                isLoyaltyAvailable = it.isLoyaltyAvailable
                            )
                        )
                    }
                }

                e
            }
}
