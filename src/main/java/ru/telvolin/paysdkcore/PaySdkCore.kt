/*
 * Holds a process-wide SDK core as a companion singleton. initialize builds a new PaySdkCore,
 * whose configure wires the REST API service and the response converters into one
 * PaySdkCoreRepositoryImpl; instance then hands that core out. Callers reach the API through
 * instance.paySdkCoreApi, and both getters throw IllegalArgumentException while nothing is set.
 * release drops the singleton, so instance fails again until the next initialize, and a second
 * initialize replaces the earlier core and its repository.
 */
package ru.telvolin.paysdkcore

import ru.telvolin.paysdkcore.data.converters.AutoPaymentRegisterConverter
import ru.telvolin.paysdkcore.data.converters.InvoiceCreateConverter
import ru.telvolin.paysdkcore.data.converters.ParamsConverter
import ru.telvolin.paysdkcore.data.converters.PaymentConfirmConverter
import ru.telvolin.paysdkcore.data.converters.PaymentConverter
import ru.telvolin.paysdkcore.data.converters.PaymentInfoConverter
import ru.telvolin.paysdkcore.data.converters.PaymentProceedConverter
import ru.telvolin.paysdkcore.data.converters.PaymentProcessConverter
import ru.telvolin.paysdkcore.data.converters.PaymentResendSMSConverter
import ru.telvolin.paysdkcore.data.converters.ProfileConverter
import ru.telvolin.paysdkcore.data.converters.SimpleInitRefillConverter
import ru.telvolin.paysdkcore.data.converters.SimplePaymentMethodsConverter
import ru.telvolin.paysdkcore.data.converters.SimpleServicesConverter
import ru.telvolin.paysdkcore.data.repository.PaySdkCoreRepositoryImpl
import ru.telvolin.paysdkcore.data.rest.MTSPaySdkEnvironment
import ru.telvolin.paysdkcore.data.rest.PaySdkRestClient
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

/**
 * Entry class for [SDK API][PaySdkCoreRepository].
 */
class PaySdkCore {

    /**
     * Stays null on a PaySdkCore made with the public constructor but never configured;
     * paySdkCoreApi then throws IllegalArgumentException.
     */
    private var paySdkCoreRepository: PaySdkCoreRepository? = null

    /**
     * Instance [SDK API][PaySdkCoreRepository].
     */
    val paySdkCoreApi: PaySdkCoreRepository
        get() = requireNotNull(paySdkCoreRepository) { "Pay SDK Core not initialized!" }

    /**
     * With no environment given, the REST client targets MTSPaySdkEnvironment.Production. Returns
     * this so initialize can build and store the core in one expression.
     */
    private fun configure(environment: MTSPaySdkEnvironment?): PaySdkCore {

        // Two separate PaymentConverter instances are made: one inside PaymentInfoConverter, the
        // other inside SimplePaymentMethodsConverter.
        paySdkCoreRepository = PaySdkCoreRepositoryImpl(
            paySdkApiService = PaySdkRestClient(environment ?: MTSPaySdkEnvironment.Production()).paySdkApiService,
            paymentInfoConverter = PaymentInfoConverter(paymentConverter = PaymentConverter()),
            paymentProcessConverter = PaymentProcessConverter(),
            paymentConfirmConverter = PaymentConfirmConverter(),
            paymentResendSMSConverter = PaymentResendSMSConverter(),
            paymentProceedConverter = PaymentProceedConverter(),
            simpleInitRefillConverter = SimpleInitRefillConverter(ProfileConverter()),
            simpleServicesConverter = SimpleServicesConverter(),
            simpleMethodsConverter = SimplePaymentMethodsConverter(paymentConverter = PaymentConverter()),
            paramsConverter = ParamsConverter(),
            autoPaymentRegisterConverter = AutoPaymentRegisterConverter(),
            invoiceCreateConverter = InvoiceCreateConverter()
        )
        return this
    }

    companion object {

        private var paySdkCore: PaySdkCore? = null

        /**
         * [PaySdkCore] instance. Before using the instance, you must initialize it [initialize].
         * @throws IllegalArgumentException if [PaySdkCore] instance is not initialized.
         */
        @JvmStatic
        val instance: PaySdkCore
            get() {
                return requireNotNull(paySdkCore) {
                    "Pay SDK not initialized!"
                }
            }

        /**
         * Initializes [PaySdkCore].
         * @param [environment] Environment for interaction (optional).
         */
        @JvmStatic
        fun initialize(environment: MTSPaySdkEnvironment? = null) {
            // A new core and repository are built on every call; callers still holding the old
            // instance keep its old repository.
            paySdkCore = PaySdkCore().configure(environment = environment)
        }

        /**
         * Releases [PaySdkCore] instance.
         */
        @JvmStatic
        fun release() {
            // After this, instance throws until initialize runs again, but references already
            // taken from it stay usable.
            paySdkCore = null
        }

        /**
         * Result code for an SDK error.
         */
        const val PAYMENT_SDK_RESULT_ERROR = 500

        /**
         * Result key for the SDK error message.
         */
        const val PAYMENT_SDK_RESULT_ERROR_MESSAGE = "pay_sdk_error_message"
    }
}
