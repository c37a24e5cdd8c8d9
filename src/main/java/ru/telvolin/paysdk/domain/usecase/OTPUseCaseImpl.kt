/*
 * Drives the one-time-code step of a payment: it reads the code prompt kept in the shared session
 * data, asks the core repository to resend or confirm the code for the current session id, and
 * writes results back into that shared data. Both network calls clear the stored error when
 * subscribed and record the payment error when they fail, so the shared error reflects only the
 * latest attempt. updateOtpMessage and setConfirm take the values those Singles emit and store
 * them in the shared data.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.repository.getSharedData
import ru.telvolin.paysdk.domain.repository.getSessionId
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInput
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmOTPType
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessOTP
import ru.telvolin.paysdkcore.domain.model.sms.ResendSMS
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorEx

class OTPUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : OTPUseCase {

    /**
     * Returns null when the stored confirm info is missing or is of another kind, so callers must
     * handle a step that is not OTP.
     */
    override fun getOtpMessage(): PaymentProcessOTP? =
        if (shareDataRepository.getSharedData().paymentProcessConfirmInfo is PaymentProcessOTP) {
            shareDataRepository.getSharedData().paymentProcessConfirmInfo as PaymentProcessOTP
        } else null

    override fun resendCode(): Single<ResendSMS> =
        paySdkCoreRepository.resendSMS(shareDataRepository.getSessionId())
            .doOnSubscribe {
                // Runs on each subscription rather than when resendCode is called, so
                // resubscribing to the same Single clears the error again.
                shareDataRepository.cleanError()
            }
            .paySdkDoOnErrorEx {
                shareDataRepository.setError(it.payError)
            }
            .map {
                it
            }

    /**
     * Replaces the stored OTP info with a new instance that keeps the phone and takes the
     * remaining attempts from the resend response; if the current step is not OTP, nothing
     * changes.
     */
    override fun updateOtpMessage(resendSMS: ResendSMS) {
        if (shareDataRepository.getSharedData().paymentProcessConfirmInfo is PaymentProcessOTP) {
            with(shareDataRepository.getSharedData().paymentProcessConfirmInfo as PaymentProcessOTP) {
                shareDataRepository.getSharedData().paymentProcessConfirmInfo =
                    PaymentProcessOTP(this.phone, resendSMS.leftUntilResendAttempt)
            }
        }
    }

    override fun sendSMSCode(code: String): Single<PaymentConfirm> =
        paySdkCoreRepository.paymentConfirm(
            shareDataRepository.getSessionId(),
            PaymentConfirmInput(
                PaymentConfirmOTPType(
                    code
                )
            )
        )
            .doOnSubscribe {
                shareDataRepository.cleanError()
            }
            .paySdkDoOnErrorEx {
                shareDataRepository.setError(it.payError)
            }
            .map {
                it
            }

    /**
     * Stores only the result part of the confirm response; ResultMessageUseCaseImpl treats any
     * non-null stored result as success.
     */
    override fun setConfirm(confirm: PaymentConfirm) {
        shareDataRepository.getSharedData().paymentSuccessResult = confirm.result
    }
}
