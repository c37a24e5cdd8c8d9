/*
 * Builds the domain PaymentInfo from a payment info reply and builds the request for fetching it.
 * convertToDomain maps the top-level fields itself, hands the subscription and its promo to the
 * two private helpers, and delegates tools and methods to the injected PaymentConverter. Amounts
 * become BigDecimal, and the scenario and period codes go through their type lookups.
 */
package ru.telvolin.paysdkcore.data.converters

import java.math.BigDecimal

import ru.telvolin.paysdkcore.data.model.info.PaymentInfoRequest
import ru.telvolin.paysdkcore.data.model.info.PaymentInfoResponse
import ru.telvolin.paysdkcore.data.model.info.PaymentInfoSubscriptionPromoResponse
import ru.telvolin.paysdkcore.data.model.info.PaymentInfoSubscriptionResponse
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoPeriodType
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscription
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscriptionPromo
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscriptionPromoPeriodType
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods

/**
 * PaymentConverter is supplied from outside, and the converter keeps no other state.
 */
class PaymentInfoConverter(private val paymentConverter: PaymentConverter) {

    fun convertToDomain(response: PaymentInfoResponse): PaymentInfo =
        PaymentInfo(
            merchantName = response.merchantName,
            serviceName = response.serviceName,
            amount = BigDecimal(response.amount),
            scenarioType = PaymentScenarioType.getScenarioType(response.scenarioType),
            conditions = response.conditions,
            isVerifyPayment = response.isVerifyPayment,
            currency = response.currency,
            subscription = response.subscription?.let { convertSubscriptionToDomain(it) },
            simplePaymentMethods = SimplePaymentMethods(
                paymentTools = response.paymentTools?.map {
                    paymentConverter.convertPaymentToolsToDomain(it)
                }?.toMutableList() ?: mutableListOf(),
                paymentMethods = response.paymentMethods?.let {
                    paymentConverter.convertPaymentMethodToDomain(it)
                }
            )
        )

    /**
     * Maps a subscription and its optional promo. trialPeriod uses toIntOrNull, so a trial value
     * that is not a whole number, such as empty text, becomes null, while period uses toInt with
     * no such fallback. retryAttemtpsQty is passed on as retryAttempts.
     */
    private fun convertSubscriptionToDomain(response: PaymentInfoSubscriptionResponse): PaymentInfoSubscription =
        PaymentInfoSubscription(
            userMnemonic = response.userMnemonic,
            amount = BigDecimal(response.amount),
            startDate = response.startDate,
            endDate = response.endDate,
            period = response.period.toInt(),
            periodType = PaymentInfoPeriodType.getPeriodType(response.periodType),
            nextPaymentDate = response.nextPaymentDate,
            merchantMnemonic = response.merchantMnemonic,
            trialPeriod = response.trialPeriod?.toIntOrNull(),
            retryAttempts = response.retryAttemtpsQty,
            promo = response.promo?.let { convertSubscriptionPromoToDomain(it) }
        )

    /**
     * The promo period is optional: a null period stays null, while a present one goes through
     * toInt.
     */
    private fun convertSubscriptionPromoToDomain(response: PaymentInfoSubscriptionPromoResponse): PaymentInfoSubscriptionPromo =
        PaymentInfoSubscriptionPromo(
            amount = BigDecimal(response.amount),
            endDate = response.endDate,
            period = response.period?.toInt(),
            durationType = PaymentInfoSubscriptionPromoPeriodType.getPromoPeriodType(response.durationType)
        )

    /**
     * Empty and null tokens are both sent as null, so an empty string gives ssoTokenId = null and
     * abc stays abc.
     */
    fun convertToRequest(ssoTokenId: String?): PaymentInfoRequest =
        PaymentInfoRequest(
            ssoTokenId = if (ssoTokenId.isNullOrEmpty()) null else ssoTokenId
        )
}
