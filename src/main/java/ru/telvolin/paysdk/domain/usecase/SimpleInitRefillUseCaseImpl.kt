/*
 * Requests refill-init data from the core repository and emits it unchanged. Each subscription
 * clears the shared error first, and any failure stores its payError in the shared repository. The
 * error is still delivered to the subscriber.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.simple.refill.SimpleRefillInit
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorEx

internal class SimpleInitRefillUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : SimpleInitRefillUseCase {
    override fun getSimpleInitRefill(serviceToken: String, ssoTokenId: String?): Single<SimpleRefillInit> =
        paySdkCoreRepository.simpleInitRefill(serviceToken, ssoTokenId)
            .doOnSubscribe {
                shareDataRepository.cleanError()

            }
            .doOnError { e ->
            }
            .paySdkDoOnErrorEx { e ->
                shareDataRepository.setError(e.payError)
            }
            .map { e ->
                e
            }
}
