/*
 * Turns each domain-level payment request into a network call and maps the reply back into a
 * domain model, implementing PaySdkCoreRepository. Every method follows the same path: a converter
 * builds the request body from domain input, PaySdkApiService performs the call, and the matching
 * converter turns the response into the domain type. Request bodies are built as soon as a method
 * is called, because they are ordinary Kotlin arguments, so a converter that throws does so
 * synchronously to the caller. Response conversion runs inside map, so its failures reach
 * subscribers as onError. Most calls need a session id header; simpleInitRefill does not take one.
 */
package ru.telvolin.paysdkcore.data.repository

import io.reactivex.Observable
import io.reactivex.Single

import ru.telvolin.paysdkcore.data.converters.AutoPaymentRegisterConverter
import ru.telvolin.paysdkcore.data.converters.InvoiceCreateConverter
import ru.telvolin.paysdkcore.data.converters.ParamsConverter
import ru.telvolin.paysdkcore.data.converters.PaymentConfirmConverter
import ru.telvolin.paysdkcore.data.converters.PaymentInfoConverter
import ru.telvolin.paysdkcore.data.converters.PaymentProceedConverter
import ru.telvolin.paysdkcore.data.converters.PaymentProcessConverter
import ru.telvolin.paysdkcore.data.converters.PaymentResendSMSConverter
import ru.telvolin.paysdkcore.data.converters.SimpleInitRefillConverter
import ru.telvolin.paysdkcore.data.converters.SimplePaymentMethodsConverter
import ru.telvolin.paysdkcore.data.converters.SimpleServicesConverter
import ru.telvolin.paysdkcore.data.network.PaySdkApiService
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
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

/**
 * Реализация [PaySdkCoreRepository].
 */
class PaySdkCoreRepositoryImpl(
        private val paySdkApiService: PaySdkApiService,
        private val paymentInfoConverter: PaymentInfoConverter,
        private val paymentProcessConverter: PaymentProcessConverter,
        private val paymentConfirmConverter: PaymentConfirmConverter,
        private val paymentResendSMSConverter: PaymentResendSMSConverter,
        private val paymentProceedConverter: PaymentProceedConverter,
        private val simpleInitRefillConverter: SimpleInitRefillConverter,
        private val simpleServicesConverter: SimpleServicesConverter,
        private val simpleMethodsConverter: SimplePaymentMethodsConverter,
        private val paramsConverter: ParamsConverter,
        private val autoPaymentRegisterConverter: AutoPaymentRegisterConverter,
        private val invoiceCreateConverter: InvoiceCreateConverter
) : PaySdkCoreRepository {

    /**
     * The nullable ssoTokenId goes to the converter unchanged, so the converter decides how a
     * missing token is represented in the body.
     */
    override fun getPaymentInfo(sessionIdHeader: String, ssoTokenId: String?): Single<PaymentInfo> {
        return paySdkApiService.getPaymentInfo(
                sessionIdHeader = sessionIdHeader,
                body = paymentInfoConverter.convertToRequest(ssoTokenId)
        ).map(paymentInfoConverter::convertToDomain)
    }

    /**
     * The request is converted with the same converter that is used for createInvoice, so a change
     * to the shape of that body affects both calls.
     */
    override fun paymentProcess(
            sessionIdHeader: String,
            paymentProcessDomainModel: PaymentProcessDomainModel
    ): Single<PaymentProcessInfo> {
        return paySdkApiService.paymentProcess(
                sessionIdHeader = sessionIdHeader,
                body = paymentProcessConverter.convertToRequest(paymentProcessDomainModel)
        ).map(paymentProcessConverter::convertToDomain)
    }

    /**
     * Confirmation replies are mapped with paymentConfirmConverter, the same converter
     * statusInvoice uses, so both return PaymentConfirm.
     */
    override fun paymentConfirm(
            sessionIdHeader: String,
            request: PaymentConfirmInput
    ): Single<PaymentConfirm> {
        return paySdkApiService.paymentConfirm(
                sessionIdHeader = sessionIdHeader,
                request = paymentConfirmConverter.convertToRequest(request)
        ).map(paymentConfirmConverter::convertToDomain)
    }

    /**
     * Sends no body; the session id header is the only input to the call.
     */
    override fun resendSMS(sessionIdHeader: String): Single<ResendSMS> {
        return paySdkApiService.resendSMS(sessionIdHeader).map(paymentResendSMSConverter::convertToDomain)
    }

    /**
     * The two WebView header values are forwarded unchanged as the User-Agent and Accept headers
     * of the proceed call, alongside the converted 3DS2 body.
     */
    override fun proceed3DS2(
            sessionIdHeader: String,
            threeDS2UserAgentWebViewHeader: String,
            threeDS2AcceptWebViewHeader: String,
            request: PaymentProceedThreeDS2
    ): Single<PaymentProceedThreeDS2Result> {
        return paySdkApiService.proceed(
                sessionIdHeader = sessionIdHeader,
                userAgentHeader = threeDS2UserAgentWebViewHeader,
                acceptHeader = threeDS2AcceptWebViewHeader,
                body = paymentProceedConverter.convertToRequest(request)
        ).map(paymentProceedConverter::convertToDomain)
    }

    /**
     * This is the only call here that takes no session id header; the body is built from
     * serviceToken and the nullable ssoTokenId.
     */
    override fun simpleInitRefill(serviceToken: String, ssoTokenId: String?): Single<SimpleRefillInit> {
        return paySdkApiService.simpleInitRefill(
            body = simpleInitRefillConverter.convertToData(serviceToken, ssoTokenId)
        ).map(simpleInitRefillConverter::convertToDomain)
    }

    /**
     * The parameter map is passed to the service as is, with no converter on the request side;
     * only the response is converted.
     */
    override fun simpleInitServices(sessionIdHeader: String, servicesParams: Map<String, String>): Single<PaymentSimpleServices> {
        return paySdkApiService.simpleInitServices(
            sessionIdHeader = sessionIdHeader,
            params = servicesParams
        ).map(simpleServicesConverter::convertToDomain)
    }

    /**
     * serviceId is passed straight to the service without conversion, and the reply is mapped by
     * simpleMethodsConverter.
     */
    override fun getPaymentMethods(sessionIdHeader: String, serviceId: String): Single<SimplePaymentMethods> {
        return paySdkApiService.simplePaymentsMethods(
            sessionIdHeader = sessionIdHeader,
            serviceId = serviceId
        ).map(simpleMethodsConverter::convertToDomain)
    }

    /**
     * Both the map and its values may be null, and paramsConverter builds the body from id, amount
     * and params.
     */
    override fun sendSimpleParams(sessionIdHeader: String, id: String, amount: String, params: Map<String, String?>?): Single<Params> {
        return paySdkApiService.sendSimpleParams(
            sessionIdHeader = sessionIdHeader,
            body = paramsConverter.convertToData(id, amount, params)
        ).map(paramsConverter::convertToDomain)
    }

    /**
     * Follows the same convert, call and map pattern as the other methods, written as an
     * expression body.
     */
    override fun registerAutoPayment(
        sessionIdHeader: String,
        register: AutoPaymentRegisterDomain
    ): Single<AutoPaymentRegister> = paySdkApiService.registerAutoPayment(
        sessionIdHeader = sessionIdHeader,
        body = autoPaymentRegisterConverter.convertToData(register)
    ).map(autoPaymentRegisterConverter::convertToDomain)

    /**
     * Converts the request with paymentProcessConverter but maps the response with
     * invoiceCreateConverter, so paymentProcess and createInvoice send the same body and read
     * different replies.
     */
    override fun createInvoice(sessionIdHeader: String, paymentProcessDomainModel: PaymentProcessDomainModel): Single<InvoiceCreate> {
        return paySdkApiService.createInvoice(
            sessionIdHeader = sessionIdHeader,
            body = paymentProcessConverter.convertToRequest(paymentProcessDomainModel)
        ).map(invoiceCreateConverter::convertToDomain)
    }

    /**
     * Returns an Observable rather than a Single, so each value the service emits is mapped to
     * PaymentConfirm one by one, for as long as the stream runs.
     */
    override fun statusInvoice(sessionIdHeader: String): Observable<PaymentConfirm> {
        return paySdkApiService.statusInvoice(sessionIdHeader = sessionIdHeader)
                .map(paymentConfirmConverter::convertToDomain)
    }

}
