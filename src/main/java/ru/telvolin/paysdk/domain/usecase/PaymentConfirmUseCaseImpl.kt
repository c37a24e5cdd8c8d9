/*
 * Implements the confirmation step on top of the core repository and the shared session data.
 * startConfirm records the chosen input type before sending, so isConfirmStarted reports it even
 * if the request later fails. proceed3DS2 parses browser parameters from JSON, fills in defaults
 * and sends them. Each request clears the shared error on subscribe and stores the payment error
 * on failure.
 */
package ru.telvolin.paysdk.domain.usecase

import com.google.gson.Gson
import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.repository.getSharedData
import ru.telvolin.paysdk.domain.repository.getSessionId
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInput
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInputType
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2Result
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirmInfo
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorEx

class PaymentConfirmUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : PaymentConfirmUseCase {

    override fun startConfirm(inputType: PaymentConfirmInputType): Single<PaymentConfirm> {
        // Set when startConfirm is called, before any subscription, so the type stays stored even
        // if the returned Single is never subscribed or fails.
        shareDataRepository.getSharedData().confirmInputType = inputType
        return paySdkCoreRepository.paymentConfirm(
            shareDataRepository.getSessionId(),
            PaymentConfirmInput(inputType)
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
    }

    override fun proceed3DS2(params: String): Single<PaymentProceedThreeDS2Result> {
        // Parsing happens when proceed3DS2 is called, so a JSON syntax error is thrown to the
        // caller directly instead of being emitted through the Single.
        val paymentProceedThreeDS2Data: PaymentProceedThreeDS2 =
            Gson().fromJson(params, PaymentProceedThreeDS2::class.java)
        with(paymentProceedThreeDS2Data) {
            // The requestor URL is always overwritten, while language and the JavaScript flag keep
            // values from params and fall back only when absent; for example, params without
            // browserLanguage get the default language and JavaScript counts as enabled.
            threeDsRequestorUrl = THREE_DS_REQUESTOR_URL
            browserLanguage = browserLanguage ?: BROWSER_LANGUAGE
            browserJavascriptEnabled = browserJavascriptEnabled ?: true
        }
        // User agent and accept value go as separate arguments; the user agent comes from params
        // when present and otherwise from the default constant.
        return paySdkCoreRepository.proceed3DS2(
            shareDataRepository.getSessionId(),
            paymentProceedThreeDS2Data.browserUserAgent ?: BROWSER_USER_AGENT,
            BROWSER_ACCEPT,
            paymentProceedThreeDS2Data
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
    }

    /**
     * Throws NullPointerException if no confirm info is stored yet, so call it only once that info
     * is set.
     */
    override fun getPaymentProcessConfirmInfo(): PaymentProcessConfirmInfo =
        shareDataRepository.getSharedData().paymentProcessConfirmInfo!!

    /**
     * Passing null, the default, clears the stored result, so ResultMessageUseCaseImpl no longer
     * reports success.
     */
    override fun setPaymentResult(paymentSuccessResult: PaymentSuccessResult?) {
        shareDataRepository.getSharedData().paymentSuccessResult = paymentSuccessResult
    }

    override fun isConfirmStarted(): PaymentConfirmInputType? =
        shareDataRepository.getSharedData().confirmInputType

    companion object {
        private const val BROWSER_USER_AGENT = "IE 5.0"
        private const val BROWSER_ACCEPT = "application/x-www-form-urlencoded"
        private const val BROWSER_LANGUAGE = "ru"
        private const val THREE_DS_REQUESTOR_URL = "https://pay.example"
    }
}
