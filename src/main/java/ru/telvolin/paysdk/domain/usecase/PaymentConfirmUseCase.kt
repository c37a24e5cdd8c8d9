/*
 * Declares the confirmation step: starting a confirm of a chosen input type, proceeding with 3-D
 * Secure 2 from a JSON parameter string, and reading or writing the confirm state kept for the
 * session.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInputType
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2Result
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirmInfo

interface PaymentConfirmUseCase {
    fun startConfirm(inputType: PaymentConfirmInputType): Single<PaymentConfirm>
    fun proceed3DS2(params: String): Single<PaymentProceedThreeDS2Result>
    fun getPaymentProcessConfirmInfo(): PaymentProcessConfirmInfo
    fun setPaymentResult(paymentSuccessResult: PaymentSuccessResult? = null)
    /**
     * Returns the input type of the confirm already started, or null when none has started, rather
     * than a Boolean.
     */
    fun isConfirmStarted(): PaymentConfirmInputType?
}
