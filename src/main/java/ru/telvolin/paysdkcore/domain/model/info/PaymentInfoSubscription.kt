package ru.telvolin.paysdkcore.domain.model.info

import java.io.Serializable
import java.math.BigDecimal

class PaymentInfoSubscription(
    val userMnemonic: String?,
    val amount: BigDecimal,
    val startDate: String?,
    val endDate: String?,
    val period: Int,
    val periodType: PaymentInfoPeriodType,
    val nextPaymentDate: String,
    val merchantMnemonic: String?,
    val trialPeriod: Int?,
    val retryAttempts: String?,
    val promo: PaymentInfoSubscriptionPromo?
) : Serializable

class PaymentInfoSubscriptionPromo(
    val amount: BigDecimal,
    val endDate: String?,
    val period: Int?,
    val durationType: PaymentInfoSubscriptionPromoPeriodType
) : Serializable
