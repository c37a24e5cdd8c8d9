package ru.telvolin.paysdkcore.data.network

import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmInputRequest
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmResponse
import ru.telvolin.paysdkcore.data.model.info.PaymentInfoRequest
import ru.telvolin.paysdkcore.data.model.info.PaymentInfoResponse
import ru.telvolin.paysdkcore.data.model.invoice.create.response.InvoiceCreateResponse
import ru.telvolin.paysdkcore.data.model.proceed.PaymentProceedThreeDS2Request
import ru.telvolin.paysdkcore.data.model.proceed.PaymentProceedThreeDS2ResultResponse
import ru.telvolin.paysdkcore.data.model.process.PaymentProcessRequest
import ru.telvolin.paysdkcore.data.model.process.PaymentProcessResponse
import ru.telvolin.paysdkcore.data.model.simple.auto.request.AutoPaymentRegisterRequest
import ru.telvolin.paysdkcore.data.model.simple.auto.response.AutoPaymentRegisterResponse
import ru.telvolin.paysdkcore.data.model.simple.methods.response.SimplePaymentMethodsResponse
import ru.telvolin.paysdkcore.data.model.simple.params.request.ParamsRequest
import ru.telvolin.paysdkcore.data.model.simple.params.response.ParamsResponse
import ru.telvolin.paysdkcore.data.model.simple.refill.request.SimpleRefillInitRequest
import ru.telvolin.paysdkcore.data.model.simple.refill.response.SimpleRefillInitResponse
import ru.telvolin.paysdkcore.data.model.simple.services.response.SimpleServicesResponse
import ru.telvolin.paysdkcore.data.model.sms.ResendSMSResponse

/**
 * API сервис платёжного SDK.
 */
interface PaySdkApiService {

    /**
     * Запрос статуса счёта.
     *
     * @return [Observable] объект, содержащий информацию по платежу
     */
    @GET("v1/invoice/status")
    fun statusInvoice(
        @Header(HEADER_SESSION_ID) sessionIdHeader: String
    ): Observable<PaymentConfirmResponse>

    /**
     * Создание счёта.
     *
     * @return [Single] объект, содержащий данные созданного счёта
     */
    @POST("v1/invoice/create ")
    fun createInvoice(
        @Header(HEADER_SESSION_ID) sessionIdHeader: String,
        @Body body: PaymentProcessRequest
    ): Single<InvoiceCreateResponse>

    /**
     * Получить информацию по платежу
     *
     * @param sessionIdHeader [String] - идентификатор сессии
     * @param paymentInfoRequest [PaymentInfoRequest] - данные для запроса
     * @return [Single] объект, содержащий информацию по платежу
     */
    @POST("v1/payment/info")
    fun getPaymentInfo(
        @Header(HEADER_SESSION_ID) sessionIdHeader: String,
        @Body body: PaymentInfoRequest
    ): Single<PaymentInfoResponse>

    /**
     * Запрос на первичную инициализацию платежа
     */
    @POST("v1/payment/simple/refill/init")
    fun simpleInitRefill(
        @Body body: SimpleRefillInitRequest
    ): Single<SimpleRefillInitResponse>

    /**
     * Отправка обычных параметров
     *
     * @param params [ParamsRequest] - обычные параметры
     * @param sessionIdHeader [String] - идентификатор сессии
     * @return [Single] объект, содержащий информацию по платежу
     */
    @POST("v1/payment/simple/params")
    fun sendSimpleParams(
        @Header(HEADER_SESSION_ID) sessionIdHeader: String,
        @Body body: ParamsRequest
    ): Single<ParamsResponse>

    /**
     * Отправить запрос на проведение платежа
     *
     * @param request [PaymentProcessRequest] - параметры запроса
     * @param sessionIdHeader [String] - идентификатор сессии
     * @return [Single] объект, содержащий информацию по платежу
     */
    @POST("v1/payment/process")
    fun paymentProcess(
        @Header(HEADER_SESSION_ID) sessionIdHeader: String,
        @Body body: PaymentProcessRequest
    ): Single<PaymentProcessResponse>

    /**
     * Повторная отправка ОТР
     *
     * @param sessionIdHeader [String] - идентификатор сессии
     * @return [Single] объект с результатом повторной отправки
     */
    @POST("v1/payment/otp/resend")
    fun resendSMS(
        @Header(HEADER_SESSION_ID) sessionIdHeader: String
    ): Single<ResendSMSResponse>

    /**
     * Подтверждение платежа
     *
     * @param request [PaymentConfirmInputRequest] - параметры запроса
     * @param sessionIdHeader [String] - идентификатор сессии
     * @return [Single] объект, содержащий информацию по платежу
     */
    @POST("v1/payment/confirm")
    fun paymentConfirm(
        @Header(HEADER_SESSION_ID) sessionIdHeader: String,
        @Body request: PaymentConfirmInputRequest
    ): Single<PaymentConfirmResponse>

    /**
     * Запрос дополнительного проведения ReqProceed(3DS2))
     *
     * @param request [PaymentProceedThreeDS2Request] - параметры запроса
     * @param sessionIdHeader [String] - идентификатор сессии
     * @return [Single] объект, содержащий информацию по платежу
     */
    @POST("v1/payment/3ds2/proceed")
    fun proceed(
        @Header(HEADER_SESSION_ID) sessionIdHeader: String,
        @Header(HEADER_USER_AGENT_THREEDS2_WEBVIEW) userAgentHeader: String,
        @Header(HEADER_ACCEPT_THREEDS2_WEBVIEW) acceptHeader: String,
        @Body body: PaymentProceedThreeDS2Request
    ): Single<PaymentProceedThreeDS2ResultResponse>

    /**
     * Запрос на регистрацию услуги автоплатежа
     *
     * @param request [AutoPaymentRegisterRequest] - параметры запроса
     * @param sessionIdHeader [String] - идентификатор сессии
     * @return [Single] объект, содержащий результат регистрации автоплатежа
     */
    @POST("v1/payment/completed/autoPayment/register")
    fun registerAutoPayment(
            @Header(HEADER_SESSION_ID) sessionIdHeader: String,
            @Body body: AutoPaymentRegisterRequest
    ): Single<AutoPaymentRegisterResponse>

    /**
     * Запросить сервисы для простого пополнения
     * @param servicesParams [Map] - параметры фильтрации
     * @param sessionIdHeader [String] - идентификатор сессии
     * @return [Single] объект, содержащий список сервисов
     */
    @GET("v1/payment/simple/services")
    fun simpleInitServices(
            @Header(HEADER_SESSION_ID) sessionIdHeader: String,
            @QueryMap params: Map<String, String>
    ): Single<SimpleServicesResponse>

    /**
     * Запросить методы для простого платежа
     *
     * @param serviceId [String] - идентификатор сервиса
     * @param sessionIdHeader [String] - идентификатор сессии
     * @return [Single] объект, содержащий методы оплаты
     */
    @GET("v1/payment/methods")
    fun simplePaymentsMethods(
            @Header(HEADER_SESSION_ID) sessionIdHeader: String,
            @Query(HEADER_SERVICE_ID) serviceId: String
    ): Single<SimplePaymentMethodsResponse>

}

/**
 * Header carrying the session id on every call except simpleInitRefill, which is the only call
 * sent without it and whose response carries sessionId. Retrofit annotation arguments must be
 * compile-time constants, so these names stay const val.
 */
const val HEADER_SESSION_ID = "Session-Id"
/**
 * Only proceed sends this, with the value given by the caller for the 3DS2 step, so the server
 * sees the client the caller describes rather than the HTTP client's own.
 */
const val HEADER_USER_AGENT_THREEDS2_WEBVIEW = "User-Agent"
/**
 * Sent only by proceed, next to the User-Agent above. The value comes from the caller for the 3DS2
 * step.
 */
const val HEADER_ACCEPT_THREEDS2_WEBVIEW = "Accept"
/**
 * Despite the prefix, this is the name of the query parameter that simplePaymentsMethods sends the
 * service id in, not a header. Renaming the string changes the parameter the server receives.
 */
const val HEADER_SERVICE_ID = "serviceId"
