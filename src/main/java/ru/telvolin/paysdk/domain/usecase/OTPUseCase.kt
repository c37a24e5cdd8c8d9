/*
 * Contract for the one-time code step: sending the entered code, asking for a new code, and
 * keeping the confirmation and the current code message.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single

import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessOTP
import ru.telvolin.paysdkcore.domain.model.sms.ResendSMS

interface OTPUseCase {
    /** Отправка введенного кода */
    fun sendSMSCode(code: String): Single<PaymentConfirm>

    /** Запрос нового OTP-кода и новых параметров для OTP-сообщения */
    fun resendCode(): Single<ResendSMS>

    fun updateOtpMessage(resendSMS: ResendSMS)

    fun setConfirm(confirm: PaymentConfirm)
    
    fun getOtpMessage(): PaymentProcessOTP?

}
