/*
 * Contract for creating an invoice for a payment process with a session id header.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single

import ru.telvolin.paysdkcore.domain.model.invoice.create.InvoiceCreate
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessDomainModel

internal interface InvoiceCreateUseCase {

    fun startInvoiceCreate(sessionIdHeader : String, paymentProcessDomainModel: PaymentProcessDomainModel): Single<InvoiceCreate>

}
