/*
 * Contract for SBP payment status: an optional action link and an Observable stream of payment
 * confirmations.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Observable

import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm

interface SBPPayStatusUseCase {

    val actionLink: String?

    fun statusInvoice(): Observable<PaymentConfirm>

}
