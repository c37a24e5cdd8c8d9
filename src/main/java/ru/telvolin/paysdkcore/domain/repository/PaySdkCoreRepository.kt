/*
 * Declares the reactive contract for the SDK core's payment calls. Each method returns an RxJava
 * Single, except statusInvoice, which returns an Observable that can emit several PaymentConfirm
 * values. Every method except simpleInitRefill takes a session id header string as its first
 * argument; simpleInitRefill takes a service token instead. The interface fixes only argument and
 * result types and no call order, so implementations decide how each value is obtained.
 */
package ru.telvolin.paysdkcore.domain.repository

import io.reactivex.Observable
import io.reactivex.Single

import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInput
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfo
import ru.telvolin.paysdkcore.domain.model.invoice.create.InvoiceCreate
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2Result
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessDomainModel
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessInfo
import ru.telvolin.paysdkcore.domain.model.simple.auto.request.AutoPaymentRegisterDomain
import ru.telvolin.paysdkcore.domain.model.simple.auto.response.AutoPaymentRegister
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods
import ru.telvolin.paysdkcore.domain.model.simple.params.Params
import ru.telvolin.paysdkcore.domain.model.simple.refill.SimpleRefillInit
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.sms.ResendSMS

interface PaySdkCoreRepository {

    /**
     * ssoTokenId defaults to null, so callers may pass only the session id header.
     */
    fun getPaymentInfo(
        sessionIdHeader: String,
        ssoTokenId: String? = null
    ): Single<PaymentInfo>

    /**
     * paymentProcess and createInvoice take the same PaymentProcessDomainModel but yield different
     * results: process info in one case, a created invoice in the other.
     */
    fun paymentProcess(
        sessionIdHeader: String,
        paymentProcessDomainModel: PaymentProcessDomainModel
    ): Single<PaymentProcessInfo>

    fun createInvoice(
        sessionIdHeader: String,
        paymentProcessDomainModel: PaymentProcessDomainModel
    ): Single<InvoiceCreate>

    fun paymentConfirm(
        sessionIdHeader: String,
        request: PaymentConfirmInput
    ): Single<PaymentConfirm>

    /**
     * Besides the session id, this call needs two more header strings,
     * threeDS2UserAgentWebViewHeader and threeDS2AcceptWebViewHeader, which are passed alongside
     * the PaymentProceedThreeDS2 request.
     */
    fun proceed3DS2(
        sessionIdHeader: String,
        threeDS2UserAgentWebViewHeader: String,
        threeDS2AcceptWebViewHeader: String,
        request: PaymentProceedThreeDS2
    ): Single<PaymentProceedThreeDS2Result>

    fun statusInvoice(
        sessionIdHeader: String
    ): Observable<PaymentConfirm>

    fun resendSMS(sessionIdHeader: String): Single<ResendSMS>

    fun registerAutoPayment(
        sessionIdHeader: String,
        register: AutoPaymentRegisterDomain
    ): Single<AutoPaymentRegister>

    fun getPaymentMethods(
        sessionIdHeader: String,
        serviceId: String
    ): Single<SimplePaymentMethods>

    /**
     * The params map is nullable and its values are nullable too, so an implementation has to
     * accept both a missing map and null entries.
     */
    fun sendSimpleParams(
        sessionIdHeader: String,
        id: String,
        amount: String,
        params: Map<String, String?>?
    ): Single<Params>

    /**
     * Инициализация пополнения.
     */
    fun simpleInitRefill(
        serviceToken: String,
        ssoTokenId: String?
    ): Single<SimpleRefillInit>

    /**
     * Получение списка услуг.
     */
    fun simpleInitServices(
        sessionIdHeader: String,
        servicesParams: Map<String, String>
    ): Single<PaymentSimpleServices>

}
