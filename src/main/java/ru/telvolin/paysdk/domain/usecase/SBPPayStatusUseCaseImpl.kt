/*
 * Polls an invoice's payment status as an Rx stream that keeps running until a fatal or rejected
 * error ends it or the subscriber disposes. Each subscription clears the shared error, and each
 * failure records its payError. Completions and non-fatal errors both lead to a new request one
 * second later. Any non-null result is saved as the shared success result.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.repository.getSharedData
import ru.telvolin.paysdk.domain.repository.getSessionId
import ru.telvolin.paysdkcore.domain.model.ErrorType
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorObsEx

internal class SBPPayStatusUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : SBPPayStatusUseCase {

    /**
     * Empty string when there is no current payment tool, no SBP part or no URL.
     */
    override val actionLink: String
        get() =
        shareDataRepository.getSharedData().paymentTools.currentPaymentTool?.sbp?.sbpUrl ?: ""


    /**
     * repeatWhen resubscribes one second after each completion, so a single subscriber gets one
     * status per round.
     */
    override fun statusInvoice(): Observable<PaymentConfirm> =
        paySdkCoreRepository.statusInvoice(shareDataRepository.getSessionId())
            .doOnSubscribe {
                // Sits upstream of repeat and retry, so the error is cleared again on every
                // re-poll.
                shareDataRepository.cleanError()

            }
            .paySdkDoOnErrorObsEx { e ->
                shareDataRepository.setError(e.payError)
            }
            .repeatWhen { observable -> observable.delay(1, TimeUnit.SECONDS) }
            .retryWhen { observable ->
                observable
                    .flatMap { throwable ->

                        when (throwable) {
                            is PaySdkException -> when {
                                // Only fatal or rejected errors pass through and end polling. All
                                // others, including non-PaySdkException throwables, trigger a
                                // retry after one second.
                                throwable.payError.errorIsFatal ||
                                        throwable.payError.errorType == ErrorType.ERROR_PAY_REJECTED -> Observable.error<Any>(
                                    throwable
                                )
                                else -> Observable.just<Any>(true)
                            }
                            else -> Observable.just<Any>(true)
                        }
                    }
                    .delay(1, TimeUnit.SECONDS)
            }
            .map { e ->
                e.result?.let { shareDataRepository.getSharedData().paymentSuccessResult = it }
                // Returns the emission unchanged after storing its result.
                e
            }
}
