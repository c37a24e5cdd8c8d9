/*
 * Loads payment info for a session, clearing the shared error on subscribe and recording the
 * payError on failure. When the response offers a card method, it appends a NEW_CARD tool to the
 * response's own paymentTools list before emitting it.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfo
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorEx

internal class SessionInfoUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : SessionInfoUseCase {

    override fun getSessionInfo(sessionIdHeader: String, ssoTokenId: String?): Single<PaymentInfo> =
        paySdkCoreRepository.getPaymentInfo(sessionIdHeader, ssoTokenId)
            .doOnSubscribe {
                // Runs before the request starts, so an earlier error does not linger while this
                // load is in flight.
                shareDataRepository.cleanError()
            }
            .paySdkDoOnErrorEx { e ->
                shareDataRepository.setError(e.payError)
            }
            .map { e ->
                e.simplePaymentMethods.paymentMethods?.card?.let {
                    // Mutates the response's list in place, copying the auto-payment and loyalty
                    // flags from the card method. No tool is added when card is null.
                    e.simplePaymentMethods.paymentTools.add(
                        PaymentMethodTool(
                            cardType = PaymentMethodType.NEW_CARD,
                            isAutoPaymentAvailable = it.isAutoPaymentAvailable,
                            isLoyaltyAvailable = it.isLoyaltyAvailable
                        )
                    )
                }
                e
            }
}
