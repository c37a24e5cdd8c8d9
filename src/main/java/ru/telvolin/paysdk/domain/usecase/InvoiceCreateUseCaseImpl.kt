/*
 * Creates an invoice through the core repository while keeping the shared error state current.
 * Subscribing clears any stored error, and a failure stores its payError. On success, the
 * invoice's payment page URL is written into the current payment tool's SBP data, if there is one.
 * The invoice itself is passed on unchanged.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.repository.getSharedData
import ru.telvolin.paysdkcore.domain.model.invoice.create.InvoiceCreate
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessDomainModel
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorEx

internal class InvoiceCreateUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : InvoiceCreateUseCase {

    override fun startInvoiceCreate(sessionIdHeader : String, paymentProcessDomainModel: PaymentProcessDomainModel): Single<InvoiceCreate> = paySdkCoreRepository.createInvoice(
        sessionIdHeader, paymentProcessDomainModel
    )
        .doOnSubscribe { shareDataRepository.cleanError() }
        .paySdkDoOnErrorEx { shareDataRepository.setError(it.payError) }
        .map {
            val paymentToolSbp = shareDataRepository.getSharedData().paymentTools.currentPaymentTool?.sbp
            paymentToolSbp?.sbpUrl = it.paymentPageUrl
            it
        }
}
